/*
 * Acts as the app-wide singleton for shared state, and init must be called before most of its
 * other methods. It creates the external data, cache and image folders, starts the disk cache and
 * the config store, and fills a registry that maps fragment class simple names to classes. Jump
 * methods check a fragment name against that registry before starting an Activity whose extras
 * carry the name, title and params. Login, user and third-party account values are written to and
 * read from the LocalConfigFile store, so they survive a restart. The five scores and the birthday
 * are held only in memory. It also builds image URLs under a server image root that is stored once
 * and then read lazily.
 */
package com.lannotor.prediction.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;

import com.zj.library.fragment.LogonFragment;
import com.zj.library.utils.CacheHelper;
import com.zj.library.utils.LocalConfigFile;
import com.zj.library.utils.ZJCommonUtils;
import com.lannotor.prediction.fragment.AnimalsArchivesFragment;
import com.lannotor.prediction.fragment.AnimalsHomeFragment;
import com.lannotor.prediction.fragment.BirthdayFortuneFrg;
import com.lannotor.prediction.fragment.ChineseWordFragment;
import com.lannotor.prediction.fragment.DayFragment;
import com.lannotor.prediction.fragment.DiscoverFragment;
import com.lannotor.prediction.fragment.DisplayContentFragment;
import com.lannotor.prediction.fragment.DreamDescFragment;
import com.lannotor.prediction.fragment.DreamFragment;
import com.lannotor.prediction.fragment.DreamSearchResulFrg;
import com.lannotor.prediction.fragment.FavListFragment;
import com.lannotor.prediction.fragment.FeedbackFragment;
import com.lannotor.prediction.fragment.HomeFragment;
import com.lannotor.prediction.fragment.HoroscopeFragment;
import com.lannotor.prediction.fragment.LuckyLogonFragment;
import com.lannotor.prediction.fragment.LuckyPowerFragment;
import com.lannotor.prediction.fragment.MasterFragment;
import com.lannotor.prediction.fragment.MineFragment;
import com.lannotor.prediction.fragment.MonthCalendarFrg;
import com.lannotor.prediction.fragment.NineImageTitleFragment;
import com.lannotor.prediction.fragment.PrePoetryListFragment;
import com.lannotor.prediction.fragment.PrepeotryChapterFragment;
import com.lannotor.prediction.fragment.PrepeotryFragment;
import com.lannotor.prediction.fragment.ShakeLotDescFragment;
import com.lannotor.prediction.fragment.ShakeLotIntrFragment;
import com.lannotor.prediction.fragment.ShakeLotsAniFragment;
import com.lannotor.prediction.fragment.ShakeLotsListFragment;
import com.lannotor.prediction.fragment.StarArchivesFragment;
import com.lannotor.prediction.fragment.StarArticleListFragment;
import com.lannotor.prediction.fragment.StarLuckyNewsFragment;
import com.lannotor.prediction.fragment.StarLuckyPowerFragment;
import com.lannotor.prediction.fragment.StarLuckyPowerPolyFragment;
import com.lannotor.prediction.fragment.StarPairDescFragment;
import com.lannotor.prediction.fragment.StarScopeDetailFragment;
import com.lannotor.prediction.fragment.StarScopeFragment;
import com.lannotor.prediction.fragment.UserMsgFragment;
import com.lannotor.prediction.fragment.UserQuestionFragment;
import com.lannotor.prediction.fragment.UserTopicMsgFragment;
import com.lannotor.prediction.fragment.ZhugeShakingFrg;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class AppHelper {

    /**
     * volatile makes the object created in getInstance fully visible to other threads that see the
     * reference outside the lock.
     */
    private static volatile AppHelper instance = null;
    /**
     * Absolute path of the app folder on external storage, set in init and null before it; the
     * cache and image paths are built under it.
     */
    private String mAppRootPath;

    private static final String APPLICATION_PATH = "/luckyDay";
    private static  final  String APPLICATION_PATH_CACHE = "/cache";
    private static  final  String APPLICATION_PATH_IMAGES = "/images";


    /**
     * Subfolders joined straight onto the server image root with no separator added, so that root
     * has to end with "/" for the URLs to be correct.
     */
    private static final String PREPEOTRY_IMAGE_PATH = "prepeotry/";
    private static final String AUTHOR_IMAGE_PATH = "author/";
    private static final String SHAKE_LOT_IMAGE = "shake_lot/";
    private static final String HOROSCOPE_MONTH_IMAGE = "horo_month/";
    private static final String HOROSCOPE_WEEK_IMAGE = "horo_week/";
    private static final String HOROSCOPE_DAY_IMAGE = "horo_day/";
    private static final String STAR_ARTICLE_IMAGE = "article/";

    // 服务器文章图片根目录
    private static final String PARAM_SVR_IMAGE_ROOT = "svrimage_root";
    /**
     * Keys for values saved in LocalConfigFile, so each setter and getter pair here must use the
     * same key.
     */
    private static final String PARAM_USER_TOKEN = "usertoken";
    private static final String PARAM_USER_NAME = "username";
    private static final String PARAM_USER_STAR = "star_idx";
    private static final String PARAM_ANIMALS_IDX = "animals_idx";
    private static final String PARAM_THIRD_IS_LOGON = "islogon";
    private static final String PARAM_THIRD_OPEN_TYPE = "opentype";
    private static final String PARAM_THIRD_OPEN_ID = "openid";
    private static final String PARAM_THIRD_OPEN_NICK = "opennickname";
    private static final String PARAM_THIRD_AVATAR_URL = "avatarurl";
    private static final String PARAM_FIRST_RUN = "firstrun";

    /**
     * Maps each fragment's simple class name to its class. It stays empty until init runs
     * initAllFragment, so every name lookup fails before then.
     */
    private Map<String,Class<?>> frgList = new HashMap<String, Class<?>>();
    /**
     * In-memory copy of the server image root, also saved under PARAM_SVR_IMAGE_ROOT so it can be
     * reloaded after a restart.
     */
    private String mSvrImageRootPath;

    /**
     * These scores live only in this object and reset to 0 when the process restarts, unlike the
     * values kept in the config store.
     */
    private float mLoveScore;
    private float mContactScore;
    private float mMoneyScore;
    private float mCareerScore;
    private float mHealthScore;

    //当前生日
    private String mBirthday = "1979-08-06";

    private String mAppCachePath;
    private String mAppImagePath;
    private String mUserPwd;

    /**
     * Context given to init; null until init runs.
     */
    private Context mCtx;

    /**
     * Private constructor, so getInstance is the only way to obtain the object.
     */
    private AppHelper(){

    }

    //all fragment class map
    private void initAllFragment(){

        // Keys come from getSimpleName, so two fragments with the same simple name in different
        // packages would share one key and the later put would win.
        frgList.put(BirthdayFortuneFrg.class.getSimpleName(),BirthdayFortuneFrg.class);
        frgList.put(DayFragment.class.getSimpleName(),DayFragment.class);
        frgList.put(DiscoverFragment.class.getSimpleName(),DiscoverFragment.class);
        frgList.put(DreamFragment.class.getSimpleName(),DreamFragment.class);
        frgList.put(DreamDescFragment.class.getSimpleName(),DreamDescFragment.class);
        frgList.put(DreamSearchResulFrg.class.getSimpleName(),DreamSearchResulFrg.class);
        frgList.put(FeedbackFragment.class.getSimpleName(),FeedbackFragment.class);
        frgList.put(HomeFragment.class.getSimpleName(),HomeFragment.class);
        frgList.put(HoroscopeFragment.class.getSimpleName(),HoroscopeFragment.class);
        frgList.put(LuckyPowerFragment.class.getSimpleName(),LuckyPowerFragment.class);
        frgList.put(MasterFragment.class.getSimpleName(),MasterFragment.class);
        frgList.put(MineFragment.class.getSimpleName(),MineFragment.class);
        frgList.put(MonthCalendarFrg.class.getSimpleName(),MonthCalendarFrg.class);
        frgList.put(NineImageTitleFragment.class.getSimpleName(),NineImageTitleFragment.class);
        frgList.put(PrePoetryListFragment.class.getSimpleName(),PrePoetryListFragment.class);
        frgList.put(ShakeLotDescFragment.class.getSimpleName(),ShakeLotDescFragment.class);
        frgList.put(ShakeLotIntrFragment.class.getSimpleName(),ShakeLotIntrFragment.class);
        frgList.put(ShakeLotsAniFragment.class.getSimpleName(),ShakeLotsAniFragment.class);
        frgList.put(ShakeLotsListFragment.class.getSimpleName(),ShakeLotsListFragment.class);
        frgList.put(StarLuckyNewsFragment.class.getSimpleName(),StarLuckyNewsFragment.class);
        frgList.put(StarLuckyPowerFragment.class.getSimpleName(),StarLuckyPowerFragment.class);
        frgList.put(StarLuckyPowerPolyFragment.class.getSimpleName(),StarLuckyPowerPolyFragment.class);
        frgList.put(StarScopeFragment.class.getSimpleName(),StarScopeFragment.class);
        frgList.put(StarScopeDetailFragment.class.getSimpleName(),StarScopeDetailFragment.class);
        frgList.put(StarArticleListFragment.class.getSimpleName(),StarArticleListFragment.class);
        frgList.put(StarArchivesFragment.class.getSimpleName(),StarArchivesFragment.class);
        frgList.put(ZhugeShakingFrg.class.getSimpleName(),ZhugeShakingFrg.class);
        frgList.put(DisplayContentFragment.class.getSimpleName(),DisplayContentFragment.class);
        frgList.put(FavListFragment.class.getSimpleName(),FavListFragment.class);
        frgList.put(UserMsgFragment.class.getSimpleName(),UserMsgFragment.class);
        frgList.put(AnimalsHomeFragment.class.getSimpleName(),AnimalsHomeFragment.class);
        frgList.put(AnimalsArchivesFragment.class.getSimpleName(),AnimalsArchivesFragment.class);
        frgList.put(PrepeotryFragment.class.getSimpleName(),PrepeotryFragment.class);
        frgList.put(PrepeotryChapterFragment.class.getSimpleName(),PrepeotryChapterFragment.class);
        frgList.put(UserQuestionFragment.class.getSimpleName(),UserQuestionFragment.class);
        frgList.put(StarPairDescFragment.class.getSimpleName(),StarPairDescFragment.class);
        frgList.put(LogonFragment.class.getSimpleName(),LogonFragment.class);
        frgList.put(LuckyLogonFragment.class.getSimpleName(),LuckyLogonFragment.class);
        frgList.put(ChineseWordFragment.class.getSimpleName(),ChineseWordFragment.class);
        frgList.put(UserTopicMsgFragment.class.getSimpleName(),UserTopicMsgFragment.class);

        for(String key:frgList.keySet()){
        }
    }

    /**
     * Returns null for a name that is not registered, and for every name before init.
     */
    public Class<?> getClassByName(String name){
        return frgList.get(name);
    }

    /**
     * Double-checked locking: the first null check skips the lock once the object exists, and the
     * second one inside the lock stops two threads from each creating an instance.
     */
    public static AppHelper getInstance(){
        if (instance == null) {
            // The lock is the class object of UriHelper, so any other code that synchronizes on
            // that class uses the same monitor.
            synchronized (UriHelper.class) {
                if (instance == null) {
                    instance = new AppHelper();
                }
            }
        }

        return instance;
    }

    public Context getContext(){
        return mCtx;
    }

    /**
     * The root folder is created first because the cache and image folders sit inside it, and the
     * cache folder must exist before CacheHelper is given its path.
     */
    public  void init(Context ctx){

            mCtx = ctx;

            //初始化程序最外层数据目录
            mAppRootPath = (Environment.getExternalStorageDirectory()).getAbsolutePath() +
                    APPLICATION_PATH;

            File appRootPath = new File(mAppRootPath);
            if(!appRootPath.exists()){
                // mkdirs creates any missing parent folders too, and its boolean result is not
                // checked.
                appRootPath.mkdirs();
            }

            //初始化程序缓存目录
            mAppCachePath = mAppRootPath + APPLICATION_PATH_CACHE;

            File appCachePath = new File(mAppCachePath);
            if(!appCachePath.exists()){
                // mkdir creates only the last folder level, which works because the root was
                // created just above.
                appCachePath.mkdir();
            }

            //初始化程序图片目录
            mAppImagePath  = mAppRootPath + APPLICATION_PATH_IMAGES;
            File appImagePath = new File(mAppImagePath);
            if(!appImagePath.exists()){
                appImagePath.mkdir();
            }


            //初始化慢缓存数据缓存
            CacheHelper.getInstance().initCache(mCtx,mAppCachePath);


            //最后初始化配置文件: it holds the token and the user, so it stays in the app's own storage
            LocalConfigFile.getInstance().initConfig(mCtx,mCtx.getFilesDir().getAbsolutePath());

        // The fragment registry is filled only after the storage setup completes, so jump2Fragment
        // and parserAction find no names until init has run to this point.
        initAllFragment();
    }

    //服务器图片根目录
    public void setSvrImageRootPath(String imagePath){
        // Updates the cached field and the saved value together, so the lazy getter and later runs
        // both see the new root.
        mSvrImageRootPath = imagePath;
        LocalConfigFile.getInstance().setParamValue(PARAM_SVR_IMAGE_ROOT,mSvrImageRootPath);
    }

    /**
     * Reads the saved root only while the field is null; if the root was never set, the field
     * stays null and the store is read again on each call.
     */
    private String getSvrImageRootPath(){
        if(mSvrImageRootPath == null){
            mSvrImageRootPath = LocalConfigFile.getInstance().getParamValue(PARAM_SVR_IMAGE_ROOT);
        }
        return mSvrImageRootPath;
    }

    /**
     * With no article id or no image name, it falls back to default.png. For example, id "1234"
     * and "a.png" give root + "article/34/a.png", because 1234 % 100 = 34.
     */
    public String getArticleImagePath(String articleId,String img ){

        String imgUrl = getSvrImageRootPath() + STAR_ARTICLE_IMAGE + "default.png";
        if(articleId != null && img != null){
            // parseInt throws NumberFormatException for text that is not a number, and a negative
            // id gives a negative folder, because -5 % 100 is -5.
            int id = Integer.parseInt(articleId) % 100;
             imgUrl = getSvrImageRootPath() + STAR_ARTICLE_IMAGE + id +"/"+ img;
        }
        return imgUrl;
    }

    public String getPrepeotryImageUrl(String imgName){
        // imgName is joined as it is, so a null name ends up as the text "null" in the URL.
        return getSvrImageRootPath() + PREPEOTRY_IMAGE_PATH + imgName;
    }

    public String getAuthorImageUrl(String imgName){
        return getSvrImageRootPath() + AUTHOR_IMAGE_PATH + imgName;
    }

    public void clearCacheBuffer(){
        // Only the CacheHelper cache is cleared here, while getCacheSize also counts the image
        // folder.
        CacheHelper.getInstance().ClearCache();
    }

    public String getCacheSize(){

        long cacheSize;
        // Adds the byte sizes of the cache and image folders and formats the total with the
        // library helper; these paths are null until init runs.
        cacheSize = ZJCommonUtils.calPathFileSize(mAppCachePath);
        cacheSize = cacheSize + ZJCommonUtils.calPathFileSize(mAppImagePath);
        return ZJCommonUtils.FormetFileSize(cacheSize);
    }

    public String getImageUrlByShakeLotMD5(String MD5){
        // The file name is the given MD5 text with ".jpg" added, placed under the shake_lot folder
        // on the server.
        return getSvrImageRootPath() + SHAKE_LOT_IMAGE + MD5 + ".jpg";
    }

    //-----------------Getter And Setter--------------------------------

    public String getCachePath() {
        return mAppCachePath;
    }

    public String getImagePath() {return mAppImagePath;}

    public void setLoveScore(float loveScore) {
         mLoveScore = loveScore;
    }

    public float getLoveScore() {
        return mLoveScore;
    }

    public void setCareerScore(float careerScore) {
        mCareerScore = careerScore;
    }

    public float getCareerScore() {
        return mCareerScore;
    }

    public void setMoneyScore(float moneyScore) {
        mMoneyScore = moneyScore;
    }

    public float getMoneyScore() {
        return mMoneyScore;
    }

    public void setContactScore(float mContactScore) {
        this.mContactScore = mContactScore;
    }

    public float getContactScore() {

        return mContactScore;
    }

    public void setHealthScore(float mHealthScore) {
        this.mHealthScore = mHealthScore;
    }

    public float getHealthScore() {
        return mHealthScore;
    }

    public void setBirthDay(String birthday){
              // Stored in memory only, so the value reverts to the field's starting value after a
              // restart.
              mBirthday = birthday;
    }

    public String getBirthDay(){
        return mBirthday;
    }

    //----------------Global config data---------------------------------
    public void setToken(String token){
        // Written through to the config store, so getToken returns it after a restart as well.
        LocalConfigFile.getInstance().setParamValue(PARAM_USER_TOKEN,token);
    }

    public String getToken(){
        return LocalConfigFile.getInstance().getParamValue(PARAM_USER_TOKEN);
    }

    public void setUserName(String username){
        LocalConfigFile.getInstance().setParamValue(PARAM_USER_NAME,username);
    }
    public String getUserName(){
        return LocalConfigFile.getInstance().getParamValue(PARAM_USER_NAME);
    }

    public void setStarIdx(String starIdx){
        LocalConfigFile.getInstance().setParamValue(PARAM_USER_STAR,starIdx);
    }
    public String getStarIdx(){
        return LocalConfigFile.getInstance().getParamValue(PARAM_USER_STAR);
    }


    public void setAnimalsIdx(String animalsiIdx){
        LocalConfigFile.getInstance().setParamValue(PARAM_ANIMALS_IDX,animalsiIdx);
    }

    public void setIsLogon(boolean isLogon){
        // Stored as the text "true" or "false", because the config store holds only strings.
        if(isLogon){
            LocalConfigFile.getInstance().setParamValue(PARAM_THIRD_IS_LOGON,"true");
        }else{
            LocalConfigFile.getInstance().setParamValue(PARAM_THIRD_IS_LOGON,"false");
        }
    }

    public boolean getIsLogon(){
        String value = LocalConfigFile.getInstance().getParamValue(PARAM_THIRD_IS_LOGON);
        // Only the exact text "true" counts as logged on; a missing key or any other value gives
        // false.
        if(value != null && value.equals("true")){
            return true;
        }
        return false;
    }

    public void setOpenId(String openId){
        LocalConfigFile.getInstance().setParamValue(PARAM_THIRD_OPEN_ID,openId);
    }

    public String getOpenId(){
      return  LocalConfigFile.getInstance().getParamValue(PARAM_THIRD_OPEN_ID);
    }

    public void setOpenType(String openType){
        LocalConfigFile.getInstance().setParamValue(PARAM_THIRD_OPEN_TYPE,openType);

    }

    public String getOpenType(){
      return  LocalConfigFile.getInstance().getParamValue(PARAM_THIRD_OPEN_TYPE);
    }

    public void setOpenNickName(String openNick){
        LocalConfigFile.getInstance().setParamValue(PARAM_THIRD_OPEN_NICK,openNick);
    }

    public String getOpenNickName(){
        return LocalConfigFile.getInstance().getParamValue(PARAM_THIRD_OPEN_NICK);
    }

    public void setAvatarUrl(String avatarUrl){
        LocalConfigFile.getInstance().setParamValue(PARAM_THIRD_AVATAR_URL,avatarUrl);
    }

    public String getAvatarUrl(){
        return LocalConfigFile.getInstance().getParamValue(PARAM_THIRD_AVATAR_URL);
    }

    public String getAnimalsIdx(){
        return LocalConfigFile.getInstance().getParamValue(PARAM_ANIMALS_IDX);
    }


    /**
     * 采用名字的方法实现Fragment的切换
     *
     */
    public void jump2Fragment(Class<?> cls, Context ctx, String  name,String title,String params){

        // Starts the Activity only when name is registered; otherwise it does nothing and gives no
        // sign of failure. cls is the Activity that is started, and it reads the fragment name,
        // title and params from the extras.
        if(AppHelper.getInstance().getClassByName(name) != null){
            Bundle bundle = new Bundle();
            bundle.putString("name",name);
            bundle.putString("frgtitle",title);
            bundle.putString("params",params);
            Intent intent = new Intent(ctx,cls);
            intent.putExtras(bundle);
            ctx.startActivity(intent);
        }

    }

    /**
     * Same launch as jump2Fragment, but limited to actions equal to "fragment". Any other action,
     * a null action or an unregistered fragment name leaves transitToNextPage false, so nothing
     * starts.
     */
    public void parserAction(Class<?> cls,Context ctx,final String action,String title, String fragmentName,String params){

       boolean transitToNextPage = false;
       Bundle bundle = new Bundle();

        // The constant is the receiver of equals, so a null action gives false instead of
        // throwing.
        if("fragment".equals(action)){
            if(AppHelper.getInstance().getClassByName(fragmentName) != null)
            {

                transitToNextPage = true;
                bundle.putString("name",fragmentName);
                bundle.putString("frgtitle",title);
                bundle.putString("params",params);

            }

        }

        if(transitToNextPage){
            Intent intent = new Intent(ctx,cls);
            intent.putExtras(bundle);
            ctx.startActivity(intent);
        }
    }

    /**
     * Any saved value, whatever its text, means the app has run before; only a missing key counts
     * as the first run.
     */
    public boolean isFirstRun(){
       String value = LocalConfigFile.getInstance().getParamValue(PARAM_FIRST_RUN);

       if(value == null){//第一次运行
           return true;
       }else{
           return false;
       }
    }

    /**
     * Returns the store's result for the write; once it succeeds, isFirstRun returns false.
     */
    public boolean setFirstRun(){
        //第一次setFirstRun = false
       return LocalConfigFile.getInstance().setParamValue(PARAM_FIRST_RUN,
                                                            "false");
    }
}
