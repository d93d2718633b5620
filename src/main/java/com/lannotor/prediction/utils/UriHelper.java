/*
 * Builds the request URLs for the app's server API. Each endpoint is a constant made by appending
 * a path to one base (the server address plus a fixed API prefix), and constants ending in "?"
 * expect their query string appended directly. The getter methods either return a constant or
 * append parameters taken from a caller-supplied map, from the birthday or username held by
 * AppHelper, or from built-in defaults. One lazily created instance is shared, and PAGE_LIMIT
 * links the article-list paging offsets to the page-count calculation.
 */
package com.lannotor.prediction.utils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

public class UriHelper {
    /**
     * Marked volatile so that, with the double-checked locking in getInstance, a thread that sees
     * a non-null reference also sees a fully constructed object.
     */
    private volatile static UriHelper instance = null;
    /**
     * Every endpoint below extends this base, so changing the server or API prefix here moves all
     * of them at once.
     */
    private final static String API = ApiConstants.SERVER + "/lucky_day/public/api/";
    private final static String URL_prepeotry_list_url=API + "prepeotry";
    private final static String URL_home_url=API + "home?";
    private final static String URL_summary_fortune=API + "fortune?";
    private final static String URL_validate_user=API + "login";
    private final static String URL_register_user=API + "register";
    private final static String URL_lucky_power_list=API + "luckypower";
    private final static String URL_lucky_power_data=API + "luckypowerdata?";
    private final static String URL_lucky_day_item=API + "lunarday?";
    private final static String URL_prepeotry_item_list=API + "prepeotry";
    private final static String URL_prepeotry_chapter_url=API + "prepeotrychapter?";
    private final static String URL_prepeotry_chapter_content_url=API + "chaptercontent?";
    private final static String URL_masters_item_list=API + "masters";
    private final static String URL_animals_home=API + "animalshome";
    private final static String URL_animal_knowledge_content=API + "animaldoc?";
    private final static String URL_user_feedback=API + "feedback";
    private final static String URL_user_question=API + "userquestion";
    private final static String URL_get_chinese_words=API + "chineseword?";
    private final static String URL_get_star_home=API + "starscopehome";
    private final static String URL_get_star_scope_list=API + "starscope?";
    private final static String URL_get_star_article_list=API + "stararticlelist?";
    private final static String URL_get_star_article_list_by_author=API + "articlebyauthor?";
    private final static String URL_get_file_content=API + "getfilecontent?";
    private final static String URL_thirdlogon_user=API + "thirdlogon";
    private final static String URL_get_user_msg=API + "getmsg?";
    private final static String URL_get_star_document=API + "stardocument?";
    private final static String URL_get_star_scope_item_detail=API + "starscopedetail?";
    private final static String URL_get_dream_search_result=API + "dreamsearch?";
    /**
     * Unlike most parameterised endpoints this one has no trailing "?", because its only parameter
     * is optional; getSearchHotWordsUrl adds "?cnt=" itself.
     */
    private final static String URL_get_dream_hot_search=API + "dreamhotsearch";
    private final static String URL_get_dream_desc=API + "dream?";
    private final static String URL_shaking_zhuge=API + "shakingzhuge?";
    private final static String URL_shake_lots_list=API + "shakelot";
    private final static String URL_shake_lots_desc=API + "shakelotdesc?";
    private final static String URL_star_pair_desc=API + "starpair?";
    private final static String URL_star_lucky_power_desc=API + "starluckydesc?";
    private final static String URL_star_lastest_item=API + "starlastestitem?";


    public final static String URL_MUSICS_LIST_CHANNEL_ID="0";
    /**
     * Shared page size: it sets both the offset step and the "cnt" value in getStarArticleListUrl
     * and the divisor in calculateTotalPages, so the two stay consistent only while both read this
     * constant.
     */
    public final static int PAGE_LIMIT=20;

    private UriHelper(){

    }

    /**
     * The first null check skips locking once the instance exists; the second, inside the lock,
     * stops two threads that both saw null from each creating an instance.
     */
    public static UriHelper getInstance(){
        if(instance==null){
            synchronized (UriHelper.class){
                if(instance==null){
                    instance=new UriHelper();
                }
            }
        }
        return instance;
    }

    public String getHomeUrl(Map<String,String> kv,int pageIndex){
        // The map and page index are ignored; the only parameter is the birthday read from
        // AppHelper at call time, so it reflects whatever AppHelper holds then.
        return new StringBuffer().append(URL_home_url).append("birthday="+ AppHelper.getInstance().getBirthDay()).toString().trim();
    }

    public String getPrepeotry(){
        return URL_prepeotry_list_url;
    }

    public String getAnimalsHomeUrl(Map<String,String> kv,int pageIndex){
        return URL_animals_home;
    }

    public String getMasterItemListUrl(Map<String,String> kv,int pageIndex){
        return URL_masters_item_list;
    }

    public String getPrepoetryItemListUrl(Map<String,String> kv,int pageIndex){return URL_prepeotry_item_list; }

    /**
     * Ceiling division of an item count by PAGE_LIMIT. For example, 45 items: 45 % 20 is 5, so the
     * result is 45 / 20 + 1 = 3; 40 items divide evenly and give 2. Zero or negative totals give
     * 0.
     */
    public int calculateTotalPages(int total){
        int pages=0;

        if(total>0){
            if((total%PAGE_LIMIT)!=0){
                pages=(total/PAGE_LIMIT)+1;
            }
            else{
                pages=total/PAGE_LIMIT;
            }
        }
        else{
            pages=0;
        }

        return pages;
    }

    public  String getFileContentUrl(Map<String,String> kv,int pageIndex){
        // StringBuffer.append of a null String writes the text "null", so a missing map key here,
        // as in the other builders that append raw map values, becomes the literal value null in
        // the query.
        return new StringBuffer().append(URL_get_file_content).append("url=").append(kv.get("url")).toString().trim();
    }

    public String getPrepeotryChaptersUrl(Map<String,String> kv,int pageIndex){
        return new StringBuffer().append(URL_prepeotry_chapter_url).append("idx=" + kv.get("idx")).toString().trim();
    }

    public String getPreChapterContentUrl(Map<String,String> kv,int pageIndex){
       return new StringBuffer().append(URL_prepeotry_chapter_content_url).append("url=" + kv.get("url")).toString().trim();
    }

    public String getAnimalsDocUrl(Map<String,String> kv,int pageIndex){
        return  new StringBuffer().append(URL_animal_knowledge_content).append("idx=" + kv.get("idx")).toString().trim();
    }

    public String getFeedbackUrl(){
        return URL_user_feedback;
    }

    public String getUserQuestionUrl(){
        return URL_user_question;
    }

    public String getValidUserUrl(){
        return URL_validate_user;
    }

    public String getRegisterUserUrl(){
        return URL_register_user;
    }

    /**
     * Requires kv to hold "sw": URLEncoder.encode throws NullPointerException for a null input,
     * and that exception is not caught. Only if UTF-8 were unsupported would the raw, unencoded
     * word be kept.
     */
    public String getChineseWordUrl(Map<String,String> kv,int pageIndex){
        String key=kv.get("sw");
        try{
            key=URLEncoder.encode(kv.get("sw"),"UTF-8");
        }catch(UnsupportedEncodingException e){
            e.printStackTrace();
        }

        return new StringBuffer().append(URL_get_chinese_words).append("sw=").append(key).toString().trim();
    }

    public String getStarScopeHomeUrl(Map<String,String> kv,int pageIndex){
        return URL_get_star_home;
    }

    /**
     * Fills in defaults for missing parameters. An item name must be longer than one character to
     * be used, so "m" falls back to "week"; any non-empty count is used, otherwise "6". An empty
     * map gives "item=week&count=6".
     */
    public String getStarScopeListUrl(Map<String,String> kv,int pageIndex){
        String item="week";
        if(kv.get("itemname")!=null&&kv.get("itemname").length()>1){
            item=kv.get("itemname");
        }

        String count="6";
        if(kv.get("count")!=null&&kv.get("count").length()>0){
            count=kv.get("count");
        }

        return new StringBuffer().append(URL_get_star_scope_list).append("item=").append(item).append("&count=").append(count).toString().trim();
    }

    /**
     * The presence of "author_id" selects the endpoint: with it, the by-author list is used and
     * "item" is ignored; without it, the general list filtered by "item" is used.
     */
    public String getStarArticleListUrl(Map<String,String> kv,int pageIndex){
        String author_id=kv.get("author_id");
        StringBuffer urlBuffer=new StringBuffer();

        if(author_id!=null){
            urlBuffer.append(URL_get_star_article_list_by_author).append("author_id=").append(author_id);
        }
        else{
            urlBuffer.append(URL_get_star_article_list).append("item=").append(kv.get("item"));
        }

        // The offset is the zero-based page index times PAGE_LIMIT; page 2 gives
        // "&offset=40&cnt=20".
        urlBuffer.append("&offset=").append(pageIndex*PAGE_LIMIT).append("&cnt=").append(PAGE_LIMIT);

        return urlBuffer.toString().trim();
    }

    public String getThirdLogonUrl(Map<String,String> kv,int pageIndex){
        return URL_thirdlogon_user;
    }

    public String getStarDocumentUrl(Map<String,String> kv,int pageIndex){
        return new StringBuffer().append(URL_get_star_document).append("idx=").append(kv.get("star_idx")).toString().trim();
    }

    public String getStarScopeItemDetailUrl(Map<String,String> kv,int pageIndex){
        return new StringBuffer().append(URL_get_star_scope_item_detail).append("item=").append(kv.get("item")).append("&id=").append(kv.get("id")).toString().trim();
    }

    /**
     * The keyword is encoded only when non-empty; an empty keyword is appended as is, giving
     * "keywords=" with no value.
     */
    public String getDreamSearchResultUrl(Map<String,String> kv,int pageIndex){
        String searchWord=kv.get("keyword");
        if(searchWord!=null&&searchWord.length()>0){
            try{
                searchWord= URLEncoder.encode(kv.get("keyword"),"UTF-8");
            }catch (UnsupportedEncodingException e){
                e.printStackTrace();
            }
        }
        return new StringBuffer().append(URL_get_dream_search_result).append("keywords=").append(searchWord).toString().trim();
    }

    public String getDreamDescUrl(Map<String,String> kv,int pageIndex){
        return new StringBuffer().append(URL_get_dream_desc).append("id=").append(kv.get("id")).toString().trim();
    }

    /**
     * The username always comes from AppHelper rather than the map; "msg_id" is added only when
     * the caller supplies "maxid".
     */
    public String getGetUserMsgUrl(Map<String,String> kv,int pageIndex){
        StringBuffer stringBuffer=new StringBuffer();

        stringBuffer.append(URL_get_user_msg).append("username=").append(AppHelper.getInstance().getUserName());
        if(kv.get("maxid")!=null){
            stringBuffer.append("&msg_id=").append(kv.get("maxid"));
        }

        return stringBuffer.toString().trim();
    }

    /**
     * "cnt" is optional; without it the bare endpoint is returned with no query string.
     */
    public String getSearchHotWordsUrl(Map<String,String> kv,int pageIndex){
        String count=kv.get("cnt");
        StringBuffer stringBuffer=new StringBuffer();
        stringBuffer.append(URL_get_dream_hot_search);
        if(count!=null){
            stringBuffer.append("?cnt=").append(count);
        }

        return stringBuffer.toString().trim();
    }

    /**
     * Same contract as getChineseWordUrl: "words" must be present, since encoding a null value
     * throws NullPointerException.
     */
    public String getShakingZhugeUrl(Map<String,String> kv,int pageIndex){
        String words=kv.get("words");
        try{
            words=URLEncoder.encode(kv.get("words"),"UTF-8");
        }catch(UnsupportedEncodingException e){
            e.printStackTrace();
        }

        return new StringBuffer().append(URL_shaking_zhuge).append("words="+words).toString().trim();
    }

    public String getShakeLotsListUrl(Map<String,String> kv,int pageIndex){
        return URL_shake_lots_list;
    }

    public String getShakeLotDescUrl(Map<String,String> kv,int pageIndex){
        return new StringBuffer().append(URL_shake_lots_desc).append("class_id="+kv.get("class_id")).append("&idx="+kv.get("idx")).toString().trim();
    }

    /**
     * Only the name is URL-encoded; "solarday" and "timeidx" are appended exactly as given, so
     * callers must pass values that need no escaping. The name must be present, for the same
     * reason as in getChineseWordUrl.
     */
    public String getBirthdayFortuneUrl(Map<String,String> kv,int pageIndex){
        String chineseName=kv.get("chinesename");
        try{
            chineseName=URLEncoder.encode(kv.get("chinesename"),"UTF-8");
        }catch (UnsupportedEncodingException e){
            e.printStackTrace();
        }
        return new StringBuffer().append(URL_summary_fortune).append("solarday="+kv.get("solarday")).append("&timeidx="+kv.get("timeidx")).append("&chinesename="+chineseName).toString().trim();
    }

    public String getLuckyDayItemUrl(Map<String,String> kv,int pageIndex){
        // The map key is "solarDay" in camel case while the query parameter is "solarday"; callers
        // must use the camel-case key or the query gets "null".
        StringBuffer stringBuffer=new StringBuffer().append(URL_lucky_day_item+"solarday="+kv.get("solarDay")).append("&birthday=").append(AppHelper.getInstance().getBirthDay());

        String longitude=kv.get("longitude");
        String latitude=kv.get("latitude");
        // default position when no location is supplied
        if(longitude==null){
            longitude="116.32";
        }
        if(latitude==null){
            latitude="39.93";
        }
        stringBuffer.append("&longitude=").append(longitude).append("&latitude=").append(latitude);

        return stringBuffer.toString().trim();
    }

    public String getLuckyPowerDataUrl(Map<String,String> kv,int pageIndex){
        // Built by plain concatenation without trim, from the same camel-case "solarDay" key used
        // by getLuckyDayItemUrl.
        return URL_lucky_power_data+"solarday="+kv.get("solarDay");
    }

    public String getLuckyPowerItemListUrl(Map<String,String> kv,int pageInedx){
        return URL_lucky_power_list;
    }

    public String getStarPairDescUrl(Map<String,String> kv,int pageIndex){
        // Both indices are appended unencoded; a missing one appears as the text null.
        return new StringBuffer().append(URL_star_pair_desc).append("girl_idx=").append(kv.get("girl_idx")).append("&boy_idx=").append(kv.get("boy_idx")).toString().trim();
    }

    public String getStarLuckyPowerItemUrl(Map<String,String> kv,int pageIndex){
        return new StringBuffer().append(URL_star_lucky_power_desc).append("star_idx=").append(kv.get("star_idx")).append("&period=").append(kv.get("period")).toString().trim();
    }

    public String getStarLastestItemUrl(Map<String,String> kv,int pageIndex){
        StringBuffer sb=new StringBuffer().append(URL_star_lastest_item).append("item=");

        // A missing or empty "item" falls back to "1", so the query always carries an item value.
        if(kv.get("item")!=null&&kv.get("item").length()>0){
            sb.append(kv.get("item"));
        }
        else{
            sb.append("1");
        }

        return sb.toString().trim();
    }
}
