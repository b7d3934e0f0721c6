/*
 * Keeps the "recently opened" tutorial entries as sets of Gson JSON strings, one set for CSS
 * topics and one for HTML topics, chosen by the bean's topic key. A stored counter gives each
 * added entry a growing position, which sorting later uses to put the latest visit first. Removal
 * matches stored strings exactly, so the bean is first reshaped to equal the stored entry; callers
 * remove and then add to move an entry to the top.
 */
package com.ixlevex.webdevelopment.util;

import android.util.Log;

import com.google.gson.Gson;
import com.ixlevex.webdevelopment.DataStorage;
import com.ixlevex.webdevelopment.model.TutorialBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;

public class RecentBuilder {
    public static String TAG = "RecentBuilder";
    public static Gson gson = new Gson();
    public static String CSS = "css";
    public static String HTML = "html";
    /**
     * Static copy of the counter, overwritten on each add.
     */
    public static int recentIndex;
    public static String recent_index ="recent_index";


    public static ArrayList<TutorialBean> getRecentList(String type, DataStorage dataStorage){
        ArrayList<TutorialBean> temp = new ArrayList<>();
        HashSet<String> recentSet = dataStorage.readSet(type);
        for (String string : recentSet) {
            temp.add(gson.fromJson(string, TutorialBean.class));
        }
        // The order comes from TutorialBean's compareTo, which puts the largest stored position,
        // the latest visit, first. A set has no order of its own.
        Collections.sort(temp);
        Log.d(TAG, "getRecentList: "+temp.size());
        return temp;
    }

    public static void addRecentList(TutorialBean bean, DataStorage dataStorage){
        HashSet<String> set = dataStorage.readSet(getRecentType(bean));
        // The counter defaults to 1, so the first visit gets position 1 and the stored counter
        // becomes 2.
        recentIndex = (Integer) dataStorage.read(recent_index,1);
        bean.setPosition(recentIndex);
        recentIndex++;
        dataStorage.write(recent_index,recentIndex);
        Log.d(TAG, "addRecentList: "+gson.toJson(bean));
        // Set entries are whole JSON strings, so an equal string is not added twice, but the same
        // file with another position or flag is.
        set.add(gson.toJson(bean));
        dataStorage.writeSet(getRecentType(bean), set);
    }

    public static void removeFromRecent(TutorialBean recentBean, DataStorage dataStorage){
        // The read flag is cleared and the position copied from the stored entry so that the JSON
        // equals the stored string; entries are always saved with the flag as it was on add, and
        // any other field that differs makes the removal miss.
        recentBean.setReaded(false);
        int index = getBeanIndex(recentBean,dataStorage);
        // A result of -1 means no stored entry has this file name, so nothing is removed.
        if(index!=-1) {
            recentBean.setPosition(index);
            Log.d(TAG, "removeFromRecent: "+gson.toJson(recentBean));
            HashSet<String> set = dataStorage.readSet(getRecentType(recentBean));
            set.remove(gson.toJson(recentBean));
            dataStorage.writeSet(getRecentType(recentBean), set);
            Log.d(TAG, "after remove "+set.size());
        }
    }

    public static String getRecentType(TutorialBean tutorialBean){
        // A topic key not listed falls back to HTML; a null topic name throws NullPointerException
        // in the string switch.
        String typeString = HTML;
        String topicName = tutorialBean.getTopicName();

        switch (topicName) {
            case "basic_css_keyname":
                typeString = CSS;
                break;

            case "css_properties_keyname":
                typeString = CSS;
                break;

            case "css_advance_keyname":
                typeString = CSS;
                break;
            case "html_five_keyname":
                typeString = HTML;
                break;
            case "advance_html_tags_keyname":
                typeString = HTML;
                break;
            case "basic_html_keyname":
               typeString = HTML;
                break;
        }
        return typeString;
    }

    public static boolean isRecentBean(TutorialBean recentBean,DataStorage dataStorage){
        HashSet<String> recentSet = dataStorage.readSet(getRecentType(recentBean));

        for (String string : recentSet) {
            TutorialBean tutorialBean = gson.fromJson(string,TutorialBean.class);
            Log.d(TAG, "isRecentBean: "+gson.toJson(recentBean));
             Log.d(TAG, "isRecentBean: "+gson.toJson(tutorialBean));
            // Entries match by file name, ignoring case, not by the whole JSON.
            if(tutorialBean.getFileName().equalsIgnoreCase(recentBean.getFileName())){
                return  true;
            }
        }
        return false;
    }
    /**
     * Returns the position of the first entry with the same file name, ignoring case, in set
     * iteration order, or -1 if none; counter positions start at 1.
     */
    public static int getBeanIndex(TutorialBean recentBean,DataStorage dataStorage){
        HashSet<String> recentSet = dataStorage.readSet(getRecentType(recentBean));

        for (String string : recentSet) {
            TutorialBean tutorialBean = gson.fromJson(string, TutorialBean.class);
            if(tutorialBean.getFileName().equalsIgnoreCase(recentBean.getFileName())){
                return  tutorialBean.getPosition();
            }
        }
        return -1;
    }

}
