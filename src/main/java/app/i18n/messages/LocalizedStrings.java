/*
 * Supplies user-facing message strings for download progress, installation, network failure,
 * pull-to-refresh and points prompts, choosing simplified Chinese, traditional Chinese or English
 * text from the JVM default locale. Each public getter calls lookup with a map key and a fallback
 * text. lookup asks getLocalizedMessages for the table matching the current default locale and
 * returns the stored value, or the fallback when the key is absent. The three tables are static
 * maps, built lazily on first request inside synchronized getters and reused afterwards.
 * Exceptions along this path are swallowed, so a getter returns the fallback instead of throwing.
 */
package app.i18n.messages;

import app.cache.store.StringDecoder;
import java.util.HashMap;
import java.util.Locale;

/**
 * All state and behaviour is static, and the class is final.
 */
public final class LocalizedStrings
{
    /**
     * Lazily built simplified Chinese table, null until the first call to
     * getSimplifiedChineseMessages. It is a raw HashMap of String keys to String text, so lookup
     * casts values back to String.
     */
    private static HashMap simplifiedChineseMessages;
    /**
     * Traditional Chinese counterpart, filled by getTraditionalChineseMessages on first use.
     */
    private static HashMap traditionalChineseMessages;
    /**
     * English table, filled by getEnglishMessages on first use and used for every locale not
     * matched exactly.
     */
    private static HashMap englishMessages;
    /**
     * Key built at class load by concatenation with a trimmed literal. It is stored in all three
     * tables and read by getTextE, so changing it changes that entry for every locale at once.
     */
    private static String defaultKey = "".trim() + "d";

    /**
     * Each getter of this form passes null as the direct key, so its text comes from the locale
     * table. Its own fallback is returned when the table has no entry for the map key.
     */
    public static String getEmptyText()
    {
        return lookup( null, "", "" );
    }

    public static String getTextA()
    {
        return lookup( null, "", "" );
    }

    public static String getTextB()
    {
        return lookup( null, "", "" );
    }

    public static String getTextC()
    {
        return lookup( null, "", "" );
    }

    public static String getTextD()
    {
        return lookup( null, "", "" );
    }

    /**
     * Unlike its neighbours, this getter reads through defaultKey, the same field the three tables
     * use to store this entry, so reader and writers stay in step.
     */
    public static String getTextE()
    {
        return lookup( null, defaultKey, "" );
    }

    public static String getTextF()
    {
        return lookup( null, "", "" );
    }

    public static String getTextG()
    {
        return lookup( null, "", "" );
    }

    public static String getLabelB()
    {
        return lookup( null, "", "" );
    }

    public static String getLabelC()
    {
        return lookup( null, "", "" );
    }

    public static String getLabelD()
    {
        return lookup( null, "", "" );
    }

    public static String getLabelE()
    {
        return lookup( null, "", "" );
    }

    public static String getLabelF()
    {
        return lookup( null, "", "" );
    }

    public static String getLabelG()
    {
        return lookup( null, "", "" );
    }

    public static String getLabelH()
    {
        return lookup( null, "", "" );
    }

    public static String getLabelI()
    {
        return lookup( null, "", "" );
    }

    public static String getLabelJ()
    {
        return lookup( null, "", "" );
    }

    public static String getLabelK()
    {
        return lookup( null, "", "" );
    }

    public static String getLabelL()
    {
        return lookup( null, "", "" );
    }

    public static String getLabelM()
    {
        return lookup( null, "", "" );
    }

    public static String getLabelN()
    {
        return lookup( null, "", "" );
    }

    public static String getLabelO()
    {
        return lookup( null, "", "" );
    }

    public static String getLabelP()
    {
        return lookup( null, "", "" );
    }

    public static String getLabelQ()
    {
        return lookup( null, "", "" );
    }

    public static String getLabelR()
    {
        return lookup( null, "", "" );
    }

    public static String getLabelS()
    {
        return lookup( null, "", "" );
    }

    public static String getLabelT()
    {
        return lookup( null, "", "" );
    }

    public static String getLabelU()
    {
        return lookup( null, "", "" );
    }

    public static String getLabelV()
    {
        return lookup( null, "", "" );
    }

    public static String getLabelW()
    {
        return lookup( null, "", "" );
    }

    public static String getLabelX()
    {
        return lookup( null, "", "" );
    }

    public static String getLabelY()
    {
        return lookup( null, "", "" );
    }

    public static String getLabelZ()
    {
        return lookup( null, "", "" );
    }

    /**
     * Example: with default locale zh_CN this returns the "nf" entry from the simplified table.
     * With en_US, zh_HK or plain zh no Chinese locale matches exactly, so the English "Pull to
     * Refresh" comes back.
     */
    public static String getPullHint()
    {
        return lookup( null, "nf", "" );
    }

    public static String getLoadingHint()
    {
        // Reads "ne", which the English table holds as "Loading".
        return lookup( null, "ne", "" );
    }

    public static String getReleaseHint()
    {
        // Reads "ng", which the English table holds as "Release to Refresh".
        return lookup( null, "ng", "" );
    }

    /**
     * Builds the simplified table on the first call and returns the same map afterwards. All three
     * builders are static synchronized and so share the class lock: a second caller waits until
     * the build finishes, and building one table blocks callers of the other two.
     */
    private static synchronized HashMap getSimplifiedChineseMessages()
    {
        try
        {
            if ( simplifiedChineseMessages == null )
            {
                // The field is assigned before the puts. If a put throws, the catch below swallows
                // it and the partly filled map stays in place. Later calls skip the build because
                // the field is no longer null, so the missing keys keep returning their fallbacks.
                simplifiedChineseMessages = new HashMap();
                // Keys starting with d hold download and install status text. Entries containing
                // %s are templates with one placeholder, meant for String.format.
                simplifiedChineseMessages.put( "da", "连接服务器中..." );
                simplifiedChineseMessages.put( "db", "下载即将开始" );
                simplifiedChineseMessages.put( "dc", "开始下载" );
                simplifiedChineseMessages.put( "dd", "开始为您下载应用《%s》" );
                simplifiedChineseMessages.put( "de", "正在下载 " );
                simplifiedChineseMessages.put( "df", "正在下载《%s》" );
                simplifiedChineseMessages.put( "dg", "已完成: " );
                simplifiedChineseMessages.put( "dh", "下载速度: " );
                simplifiedChineseMessages.put( "di", "成功下载《%s》" );
                simplifiedChineseMessages.put( "dj", "下载失败" );
                simplifiedChineseMessages.put( "dk", "下载《%s》失败" );
                simplifiedChineseMessages.put( "dl", "下载失败，无法连接服务器" );
                simplifiedChineseMessages.put( "dm", "下载失败，请检查存储空间是否足够" );
                simplifiedChineseMessages.put( "dn", "" );
                simplifiedChineseMessages.put( "do", "下载任务停止" );
                simplifiedChineseMessages.put( "dp", "" );
                simplifiedChineseMessages.put( "dq", "" );

                simplifiedChineseMessages.put( "dr", "选择打开方式" );
                simplifiedChineseMessages.put( "ds", "确定" );
                simplifiedChineseMessages.put( "dt", "点击安装" );
                simplifiedChineseMessages.put( "du", "下载成功" );
                simplifiedChineseMessages.put( "dv", "安装成功" );
                simplifiedChineseMessages.put( "dw", "安装状态提示" );
                // Text for entries filled by StringDecoder.decode is computed once, when the table
                // is built. If that call throws, every put after it in this block is skipped.
                simplifiedChineseMessages.put( "dx", StringDecoder.decode( "" ) );
                // Keys starting with n hold network-setting, reload and refresh text, including
                // the entries read by getLoadingHint, getPullHint and getReleaseHint.
                simplifiedChineseMessages.put( "na", "设置网络" );
                simplifiedChineseMessages.put( "nb", "重新加载" );
                simplifiedChineseMessages.put( "nc", "加载失败，请选择以下操作：" );
                simplifiedChineseMessages.put( "nd", "" );
                simplifiedChineseMessages.put( "ne", "正在努力加载" );
                simplifiedChineseMessages.put( "nf", "下拉刷新" );
                simplifiedChineseMessages.put( "ng", "释放刷新" );

                // Points messages join two literals. trim only strips leading and trailing
                // whitespace, so each joined text equals the two parts written together.
                simplifiedChineseMessages.put( "pb", "奖励积".trim() + "分失败" );
                simplifiedChineseMessages.put( "pa", "无法更新积".trim() + "分" );
                simplifiedChineseMessages.put( "pc", "消费积".trim() + "分失败" );
                // The leading space is part of the stored value and reaches callers unchanged.
                simplifiedChineseMessages.put( "pd", " 温馨提示" );

                simplifiedChineseMessages.put( "aa", StringDecoder.decode( "" ) );
                simplifiedChineseMessages.put( "ab", StringDecoder.decode( "" ) );
                simplifiedChineseMessages.put( "ac", StringDecoder.decode( "" ) );
                // Stored under defaultKey rather than a literal, matching the key getTextE reads.
                simplifiedChineseMessages.put( defaultKey, StringDecoder.decode( "" ) );
                simplifiedChineseMessages.put( "ae", StringDecoder.decode( "" ) );
                simplifiedChineseMessages.put( "af", StringDecoder.decode( "" ) );
                simplifiedChineseMessages.put( "ag", "您已经达到今天的下载上限啦，不能继续下载了，明天再来吧" );
                simplifiedChineseMessages.put( "ah", StringDecoder.decode( "" ) );
                simplifiedChineseMessages.put( "ai", StringDecoder.decode( "" ) );
                simplifiedChineseMessages.put( "aj", "积".trim() + "分" );
                simplifiedChineseMessages.put( "ak", "测试模式" );
            }
        }
        catch ( Throwable exception )
        {
        }
        // Returned even when building failed part way. It is null only if the map itself could not
        // be created; lookup then hits a NullPointerException, and its catch turns that into the
        // fallback.
        return simplifiedChineseMessages;
    }

    /**
     * Same lazy, lock-guarded build as the simplified table, with the same keys holding
     * traditional-character text.
     */
    private static synchronized HashMap getTraditionalChineseMessages()
    {
        try
        {
            if ( traditionalChineseMessages == null )
            {
                // Assigned before filling, so a throw part way leaves a partial table cached, just
                // as in the simplified builder.
                traditionalChineseMessages = new HashMap();
                traditionalChineseMessages.put( "da", "連接服務器中..." );
                traditionalChineseMessages.put( "db", "下載即將開始" );
                traditionalChineseMessages.put( "dc", "開始下載" );
                traditionalChineseMessages.put( "dd", "開始為您下載應用《%s》" );
                traditionalChineseMessages.put( "de", "正在下載 " );
                traditionalChineseMessages.put( "df", "正在下載《%s》" );
                traditionalChineseMessages.put( "dg", "已完成： " );
                traditionalChineseMessages.put( "dh", "下載速度： " );
                traditionalChineseMessages.put( "di", "成功下載《%s》" );
                traditionalChineseMessages.put( "dj", "下載失敗" );
                traditionalChineseMessages.put( "dk", "下載《%s》失敗" );
                traditionalChineseMessages.put( "dl", "下載失敗，無法連接服務器" );
                traditionalChineseMessages.put( "dm", "下載失敗，請檢查存儲空間是否足夠" );
                traditionalChineseMessages.put( "dn", "" );
                traditionalChineseMessages.put( "do", "下載任務停止" );
                traditionalChineseMessages.put( "dp", "" );

                traditionalChineseMessages.put( "dq", "" );

                traditionalChineseMessages.put( "dr", "選擇打開方式" );
                traditionalChineseMessages.put( "ds", "確定" );
                traditionalChineseMessages.put( "dt", "點擊安裝" );
                traditionalChineseMessages.put( "du", "下載成功" );
                traditionalChineseMessages.put( "dv", "安裝成功" );
                traditionalChineseMessages.put( "dw", "安裝狀態提示" );
                traditionalChineseMessages.put( "dx", StringDecoder.decode( "" ) );
                traditionalChineseMessages.put( "na", "設置網絡" );
                traditionalChineseMessages.put( "nb", "重新加載" );
                traditionalChineseMessages.put( "nc", "加載失敗,請選擇以下操作：" );
                traditionalChineseMessages.put( "nd", "" );
                traditionalChineseMessages.put( "ne", "正在努力加載" );
                traditionalChineseMessages.put( "nf", "下拉刷新" );
                traditionalChineseMessages.put( "ng", "釋放刷新" );
                traditionalChineseMessages.put( "pa", "無法更新積".trim() + "分" );
                traditionalChineseMessages.put( "pb", "獎勵積".trim() + "分失敗" );
                traditionalChineseMessages.put( "pc", "消費積".trim() + "分失敗" );
                traditionalChineseMessages.put( "pd", " 溫馨提示" );
                traditionalChineseMessages.put( "aa", StringDecoder.decode( "" ) );
                traditionalChineseMessages.put( "ab", StringDecoder.decode( "" ) );
                traditionalChineseMessages.put( "ac", StringDecoder.decode( "" ) );
                traditionalChineseMessages.put( defaultKey, StringDecoder.decode( "" ) );
                traditionalChineseMessages.put( "ae", StringDecoder.decode( "" ) );
                traditionalChineseMessages.put( "af", StringDecoder.decode( "" ) );
                traditionalChineseMessages.put( "ag", "已經達到今天的下載上限啦，不能繼續下載了，明天再來吧" );
                traditionalChineseMessages.put( "ah", StringDecoder.decode( "" ) );
                traditionalChineseMessages.put( "ai", StringDecoder.decode( "" ) );
                traditionalChineseMessages.put( "aj", "積".trim() + "分" );
                traditionalChineseMessages.put( "ak", "測試模式" );
            }
        }
        catch ( Throwable exception )
        {
        }

        return traditionalChineseMessages;
    }

    /**
     * Builds the table used for any locale other than exact zh_CN or zh_TW. It is also used when
     * the locale check throws.
     */
    private static synchronized HashMap getEnglishMessages()
    {
        try
        {
            if ( englishMessages == null )
            {
                englishMessages = new HashMap();
                englishMessages.put( "da", "Connecting to server..." );
                englishMessages.put( "db", "Downloading about to begin" );
                englishMessages.put( "dc", "Start downloading" );
                englishMessages.put( "dd", "Start to download app \u300a%s\u300b" );
                englishMessages.put( "de", "Downloading: " );
                englishMessages.put( "df", "Downloading \u300a%s\u300b" );
                englishMessages.put( "dg", "Finished: " );
                englishMessages.put( "dh", "Download speed:" );
                englishMessages.put( "di", "Success to download \u300a%s\u300b" );
                englishMessages.put( "dj", "Download failed" );
                englishMessages.put( "dk", "Fail to download \u300a%s\u300b" );
                englishMessages.put( "dl", "Fail to download, couldn't connect to server" );
                englishMessages.put( "dm", "Fail to download, please check if there is enough storage space" );
                englishMessages.put( "dn", "Fail to download, please check network setting" );
                englishMessages.put( "do", "Download task stoped" );
                englishMessages.put( "dp", "Please check your network setting and download again!" );
                englishMessages.put( "dq", "Not enough storage space. Please make sure memory card has enough memory!" );

                englishMessages.put( "dr", "Select the open way" );
                englishMessages.put( "ds", "Confirm" );
                englishMessages.put( "dt", "Click to install" );
                englishMessages.put( "du", "Successfully download" );
                englishMessages.put( "dv", "Successfully install" );
                englishMessages.put( "dw", "Installation status hint" );
                englishMessages.put( "dx", StringDecoder.decode( "" ) );
                englishMessages.put( "na", "Setting network" );
                englishMessages.put( "nb", "Reload" );
                englishMessages.put( "nc", "Fail to load, please select the below operations:" );
                englishMessages.put( "nd", "Fail to connect to server, please try later." );
                englishMessages.put( "ne", "Loading" );
                englishMessages.put( "nf", "Pull to Refresh" );
                englishMessages.put( "ng", "Release to Refresh" );

                englishMessages.put( "pa", "Unable to update po".trim() + "ints" );
                englishMessages.put( "pb", "Fail to reward po".trim() + "ints" );
                englishMessages.put( "pc", "Fail to consume po".trim() + "ints" );
                englishMessages.put( "pd", " Gentle hint" );

                englishMessages.put( "aa", StringDecoder.decode( "" ) );
                englishMessages.put( "ab", StringDecoder.decode( "" ) );
                englishMessages.put( "ac", StringDecoder.decode( "" ) );
                englishMessages.put( defaultKey, StringDecoder.decode( "" ) );
                englishMessages.put( "ae", StringDecoder.decode( "" ) );
                englishMessages.put( "af", StringDecoder.decode( "" ) );
                englishMessages.put( "ag", StringDecoder.decode( "" ) );
                englishMessages.put( "ah", "You still have some unfinished tasks" );
                englishMessages.put( "ai", StringDecoder.decode( "" ) );
                englishMessages.put( "aj", "Po".trim() + "ints" );

                englishMessages.put( "ak", "Test Model" );
            }
        }
        catch ( Throwable throwable )
        {
        }

        // Partial or null results follow the same rules as the simplified builder.
        return englishMessages;
    }

    /**
     * A non-null key is returned as the text itself, without touching any table. Only when key is
     * null is mapKey looked up in the locale table. fallback is returned when the table has no
     * entry for mapKey, when the entry is null, or when anything throws. Every getter in this
     * class passes null for key.
     */
    private static String lookup( String key, String mapKey, String fallback )
    {
        try
        {
            String lookupKey = key;
            if ( key == null )
            {
                // The raw map value is cast to String. A failed cast or a null table lands in the
                // catch and yields fallback.
                lookupKey = ( ( String ) getLocalizedMessages().get( mapKey ) );
            }
            // A null result keeps the caller's fallback. A stored empty string is non-null and
            // replaces it.
            if ( lookupKey != null )
            {
                fallback = lookupKey;
            }
        }
        // We ignore all exceptions
        catch ( Throwable exception )
        {
        }

        // fallback holds either the table text or the caller's original value, so the result is
        // never the null lookup miss.
        return fallback;
    }

    /**
     * Picks the table from the JVM default locale on every call. Changing the default at runtime
     * therefore changes which table later lookups read, while tables already built stay cached.
     */
    private static HashMap getLocalizedMessages()
    {
        try
        {
            // Read inside the try, so any failure here falls through to the English table.
            Locale locale = Locale.getDefault();
            if ( locale != null )
            {
                // Locale.equals compares language, country, variant, script and extensions, so
                // only an exact zh_CN selects this table. zh, zh_SG or zh_CN with a variant fall
                // through.
                if ( locale.equals( Locale.SIMPLIFIED_CHINESE ) )
                {
                    return getSimplifiedChineseMessages();
                }

                // TRADITIONAL_CHINESE is zh_TW, so zh_HK and zh_MO do not match and receive
                // English text.
                if ( locale.equals( Locale.TRADITIONAL_CHINESE ) )
                {
                    return getTraditionalChineseMessages();
                }
            }
        }
        // We ignore all exceptions
        catch ( Throwable exception )
        {
        }

        // Reached for every other locale, for a null default, and after an exception in the checks
        // above.
        return getEnglishMessages();
    }
}
