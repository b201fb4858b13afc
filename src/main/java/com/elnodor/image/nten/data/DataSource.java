/*
 * Supplies static content for the article screens. readAsset turns a bundled asset into one
 * string, and loadDataModels builds a fixed list of twelve DataModel entries. Each entry pairs an
 * image URL and a title about screen casting with the path of a text asset under tab3. Both
 * methods are static and keep no state between calls.
 */
package com.elnodor.image.nten.data;

import com.elnodor.image.nten.App;
import com.elnodor.image.nten.entity.DataModel;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class DataSource {
    private static List<DataModel> ListArticle1 = new ArrayList<>();
    private static List<DataModel> ListArticle2 = new ArrayList<>();
    private static List<DataModel> ListArticl13 = new ArrayList<>();
    private static List<DataModel> ListMovie1 = new ArrayList<>();
    private static List<DataModel> ListMovie2 = new ArrayList<>();

    /**
     * Reads the whole asset into one string. readLine drops line terminators, so "a\nb" comes back
     * as "ab". On any exception it prints the trace and returns what was read so far, which may be
     * empty. It never returns null, and closes the asset either way.
     */
    public static String readAsset(String FileName) {
        // StringBuffer collects the lines, so when reading stops early the partial text is still
        // returned after the catch.
        StringBuffer sb = new StringBuffer();
        // Both readers are declared in the try header, so they are closed in reverse order whether
        // reading finishes or throws.
        try (InputStreamReader inputReader = new InputStreamReader(App.getInstance().getAssets().open(FileName));
             BufferedReader inBuff = new BufferedReader(inputReader)) {
            String line = null;
            while ((line = inBuff.readLine()) != null) {
                sb.append(line);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sb.toString();
    }

    /**
     * Each call builds and returns a fresh mutable list, so a caller may change its copy without
     * affecting later calls. The order is fixed: index 0 is the first entry added and index 11 the
     * last.
     */
    public static List<DataModel> loadDataModels() {
        List<DataModel> lists = new ArrayList<>();
        // The arguments are passed as image URL, title, then asset path. The path number is the
        // list position plus one, so index 0 maps to tab3/1.txt and index 11 maps to tab3/12.txt.
        lists.add(new DataModel("https://p1.itc.cn/q_70/images01/20210825/b081e4cc481640fd820f1c9770eb44ed.jpeg",
                "什么是投屏？投屏的定义、投屏的方式有哪些？", "tab3/1.txt"));
        lists.add(new DataModel("https://p4.itc.cn/images01/20210906/55738a5282214620bfcef4126df3db5a.png",
                "手机投屏的原理是什么 手机投屏的距离是多远", "tab3/2.txt"));
        lists.add(new DataModel("https://img2.baidu.com/it/u=2121514734,37672747&fm=253&fmt=auto&app=138&f=JPEG?w=640&h=433",
                "手机怎么投屏到电视上 手机投屏到电视的5种方法", "tab3/3.txt"));
        lists.add(new DataModel("https://image5.cnpp.cn/upload/images/20191118/14363410491_630x420.jpg",
                "如何将手机屏幕投影到电脑 电脑屏幕能不能投影到手机上", "tab3/4.txt"));
        lists.add(new DataModel("https://image2.cn10.cn/upload/images/20221118/09541090712_640x420.jpg",
                "手机投屏电视搜不到电视设备怎么办 电视机投屏功能在哪里", "tab3/5.txt"));
        lists.add(new DataModel("https://image2.cn10.cn/upload/images/20221118/09310281797_640x420.jpg",
                "手机投屏到电视怎么全屏显示 手机投屏到电视怎么横过来", "tab3/6.txt"));
        lists.add(new DataModel("https://image2.cn10.cn/upload/images/20221118/11140026149_640x420.jpg",
                "无线投屏器和无线投屏软件的区别 无线投屏器和软件投屏哪个更好用", "tab3/7.txt"));
        lists.add(new DataModel("https://image5.cnpp.cn/upload/images/20190428/15352952232_600x400.jpg",
                "手机游戏怎么投屏到电视上 手机游戏怎么投屏到电视上怎么没声音", "tab3/8.txt"));
        lists.add(new DataModel("https://image2.cn10.cn/upload/images/20221118/10511252423_640x420.jpg",
                "有线投屏和无线投屏有什么区别 手机无线投屏与多屏互动的区别", "tab3/9.txt"));
        lists.add(new DataModel("https://image2.cn10.cn/upload/images/20221118/14093536224_640x420.jpg",
                "手机投屏只有声音没有画面怎么设置 手机投屏有画面无声音怎么办", "tab3/10.txt"));
        lists.add(new DataModel("https://image.maigoo.com/upload/images/20221118/13454015108_640x420.jpg",
                "手机投屏到电视黑屏是怎么回事 手机投屏失败是怎么回事", "tab3/11.txt"));
        lists.add(new DataModel("https://image2.cn10.cn/upload/images/20210304/15482527272_640x427.jpg",
                "投屏器是干什么用的 投屏怎么连接电视", "tab3/12.txt"));
        return lists;
    }
}
