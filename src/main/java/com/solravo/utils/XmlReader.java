/*
 * Reads legal texts bundled in the app assets. Each reader opens the Chinese file when the current
 * UI language is "zh" and the "_en" file otherwise. It walks the file with an XmlPullParser to the
 * first start tag of a given name and returns the text of the event right after that tag. The user
 * agreement and summary readers use fixed file and tag names, while readContentXml builds the file
 * name from a base name and looks for a content tag. A missing asset or a parse error is printed
 * and yields null, and so does a matching element whose next event is not text.
 */
package com.solravo.utils;

import android.os.Build;
import android.util.Xml;

import com.blankj.utilcode.util.Utils;

import java.io.InputStream;
import java.util.Locale;

import org.xmlpull.v1.XmlPullParser;

public class XmlReader {

    /**
     * 读取用户使用协议文件
     * @return 用户协议内容
     */
    public static String readUserAgreementXml(){
        String content = null;
        XmlPullParser pullParser = Xml.newPullParser();
        try {
            InputStream inputStream;
            if (isZh()){
                inputStream = Utils.getApp().getAssets().open("userAgreement.xml");
            } else {
                inputStream = Utils.getApp().getAssets().open("userAgreement_en.xml");
            }

            pullParser.setInput(inputStream, "UTF-8");
            int type = pullParser.getEventType();
            while (type != XmlPullParser.END_DOCUMENT) {
                if (type == XmlPullParser.START_TAG) {
                    String name = pullParser.getName();
                    if ("agreements".equals(name)) {
                        // The event after the start tag is the element's text when it has any;
                        // getText gives null if a tag comes first.
                        type = pullParser.next();
                        content = pullParser.getText();
                        break;
                    }
                }
                type = pullParser.next();
            }
            inputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return content;
    }

    /**
     * 读取用户隐私政策文件
     * @return 隐私政策内容
     */
    public static String readPrivacyPolicyXml() {
        return readContentXml("privacyPolicy");
    }

    /**
     * 读取数据共享协议文件
     * @return 数据共享协议内容
     */
    public static String readDataSyncPolicyXml() {
        return readContentXml("dataSyncPolicy");
    }

    /**
     * Opens "<xmlName>.xml" or "<xmlName>_en.xml", for example privacyPolicy_en.xml, and returns
     * the text after the first content tag.
     */
    private static String readContentXml(String xmlName){
        String content = null;
        String xmlSuffix = ".xml";
        String xmlSuffix_en = "_en.xml";

        XmlPullParser pullParser = Xml.newPullParser();
        try {
            InputStream in;
            if (isZh()){
                in = Utils.getApp().getAssets().open(xmlName + xmlSuffix);
            } else {
                in = Utils.getApp().getAssets().open(xmlName + xmlSuffix_en);
            }

            pullParser.setInput(in, "UTF-8");
            int type = pullParser.getEventType();
            while (type != XmlPullParser.END_DOCUMENT) {
                if (type == XmlPullParser.START_TAG) {
                    String name = pullParser.getName();
                    if ("content".equals(name)) {
                        type = pullParser.next();
                        content = pullParser.getText();
                        break;
                    }
                }
                type = pullParser.next();
            }
            in.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return content;
    }

    /**
     * 读取精简的 用户协议和用户隐私政策 文件
     * @return 文件内容
     */
    public static String readAgreementPolicySummaryXml(){
        // Works like readUserAgreementXml, but returns the text after the first <summary> tag.
        String content = null;
        XmlPullParser pullParser = Xml.newPullParser();
        try {
            InputStream in;
            if (isZh()){
                in = Utils.getApp().getAssets().open("agreement_policy_summary.xml");
            } else {
                in = Utils.getApp().getAssets().open("agreement_policy_summary_en.xml");
            }

            pullParser.setInput(in, "UTF-8");
            int type = pullParser.getEventType();
            while (type != XmlPullParser.END_DOCUMENT) {
                if (type == XmlPullParser.START_TAG) {
                    String name = pullParser.getName();
                    if ("summary".equals(name)) {
                        type = pullParser.next();
                        content = pullParser.getText();
                        break;
                    }
                }
                type = pullParser.next();
            }
            in.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return content;
    }

    public static boolean isZh(){
        Locale locale;
        // From API 24 the first entry of the locale list is the preferred one; older versions
        // expose a single locale field.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            locale = Utils.getApp().getResources().getConfiguration().getLocales().get(0);
        } else {
            locale = Utils.getApp().getResources().getConfiguration().locale;
        }
        String language = locale.getLanguage();
        // Only the language code is compared, so any Chinese region or script variant counts as
        // Chinese.
        return "zh".equals(language);
    }

}
