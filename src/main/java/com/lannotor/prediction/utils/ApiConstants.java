package com.lannotor.prediction.utils;

/**
 *
 * API常量静态类
 */
public class ApiConstants {

    // 服务器地址, 可由系统属性 prediction.server 指定
    public static final String SERVER = System.getProperty("prediction.server", "http://203.0.113.10");


    public static final class Urls {
        private static final String BASE_WEB_URL = SERVER + "/lucky_day/public/api/";

        //get user message
        public static final String GET_USER_MSG_URL = BASE_WEB_URL + "getmsg?username=";

        //Validate user register
        public static final String VALID_USER_URL = BASE_WEB_URL + "login";
        //User register
        public static final String REGISTER_USER_URL = BASE_WEB_URL + "register";

        //Animals
        public static final String GET_ANIMALS_HOME_URL = BASE_WEB_URL + "animalshome";
        public static final String GET_ANIMALS_DOC_URL = BASE_WEB_URL + "animaldoc?idx=";

        //User question
        public static final String POST_USER_QUESTION_URL = BASE_WEB_URL + "userquestion";

        //Prepeotry
        public static final String PREPEOTRY_LIST_URL = BASE_WEB_URL + "prepeotry";
        public static final String PREPEOTRY_CHAPTERS_URL = BASE_WEB_URL + "prepeotrychapter?idx=";


        //Feedback
        public static final String FEEDBACK_POST_URL = BASE_WEB_URL + "feedback";

        //Home fragment
        public static final String HOME_FRAGMENT_URL = BASE_WEB_URL + "home?birthday=";

        //Birthday fortune
        public static final String BIRTHDAY_FORTUNE_URL = BASE_WEB_URL + "fortune?solarday=";

        //Master article list by author
        public static final String ARTICLE_LIST_BY_AUTHOR = BASE_WEB_URL + "articlebyauthor?author_id=";

        //Star scope
        public static final String STAR_SCOPE_LIST_URL = BASE_WEB_URL + "starscope?item=";

        //Dream search
        public static final String DREAM_SEARCH_RESULT_URL = BASE_WEB_URL + "dreamsearch?keywords=";

        //Dream desc
        public static final String DREAM_DESC_URL = BASE_WEB_URL + "dream?id=";

        //Chinese word
        public static final String CHINESE_WORD_REQ_URL = BASE_WEB_URL + "chineseword?sw=";

        //Master list
        public static final String MASTER_ITEM_LIST_URL = BASE_WEB_URL + "masters";

        //Prepeotry item
        public static final String PREPOETRY_ITEM_LIST_URL = BASE_WEB_URL + "prepeotry";

        //Star lastest item
        public static final String STAR_LASTEST_ITEM_URL = BASE_WEB_URL + "starlastestitem?item=";

        //Star article list
        public static final String STAR_ARTICLE_LIST_URL = BASE_WEB_URL + "stararticlelist?item=";

        //Lucky power data
        public static final String LUCKY_POWER_DATA_URL = BASE_WEB_URL + "luckypowerdata?solarday=";

        //Lucky day item
        public static final String LUCKY_DAY_ITEM_URL = BASE_WEB_URL + "lunarday?solarday=";

        //Shaking Zhuge articles
        public static final String SHAKING_ZHUGE_ITEM_URL = BASE_WEB_URL + "shakingzhuge?words=";

        //Star scope detail
        public static final String STAR_SCOPE_ITEM_DETAIL = BASE_WEB_URL + "starscopedetail?item=";

        //Shake lots list
        public static final String SHAKE_LOTS_LIST_URL = BASE_WEB_URL + "shakelot";

        //Shake lot desc
        public static final String SHAKE_LOT_DESC_URL = BASE_WEB_URL + "shakelotdesc?class_id=";

        //Get file content
        public static final String FILE_CONTENT_URL = BASE_WEB_URL + "getfilecontent?url=";

        //Prepeotry chapter content
        public static final String PREPEOTRY_CHAPTERS_CONTENT = BASE_WEB_URL + "chaptercontent?url=";

        //Lucky power item list
        public static final String LUCKY_POWER_ITEM_LIST_URL = BASE_WEB_URL + "luckypower";

        //Star lucky power
        public static final String STAR_LUCKY_POWER_URL = BASE_WEB_URL + "starluckydesc?star_idx=";

        //Star scope home
        public static final String STAR_SCOPE_HOME_URL = BASE_WEB_URL + "starscopehome";

        //Star document
        public static final String STAR_DOCUMENT_URL = BASE_WEB_URL + "stardocument?idx=";

        //Dream hot search
        public static final String SEARCH_HOT_WORDS_URL = BASE_WEB_URL + "dreamhotsearch";
        //Star pair description
        public static final String GET_STAR_PAIR_DESC_URL = BASE_WEB_URL + "starpair?girl_idx=";

        //Third logon user
        public static final String POST_THIRD_LOGON_URL = BASE_WEB_URL + "thirdlogon";
    }
}
