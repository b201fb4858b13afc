/*
 * Holds one record of five public strings that describe a video entry, plus static factories that
 * build lists of such records. getVideos fills a new ArrayList with thirty hardcoded entries. Each
 * entry holds an image address, a title, an empty second title, a short text in time and an .mp4
 * address. getVideos1 and getVideos2 each return five entries whose fields are all empty strings.
 * Every factory call allocates a new list and new objects, and nothing is parsed or validated, so
 * the calls need no setup or order.
 */
package com.elnodor.image.nten.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * A plain mutable holder: every field is public and non-final, and there are no getters. equals
 * and hashCode are not overridden, so two models with identical strings compare unequal, and a
 * list's contains or remove matches by reference only.
 */
public class VideoModel {
    /**
     * Image address for the entry. In getVideos every value is an https URL stored verbatim as one
     * literal; nothing in this class parses, decodes or fetches it.
     */
    public String img;
    /**
     * Display title copied unchanged from the argument. In getVideos each title is a non-empty
     * literal, while getVideos1 and getVideos2 set it to "".
     */
    public String title;
    /**
     * Second title line. getVideos passes an empty string for it in all thirty entries, so code
     * that shows it should expect "" rather than null from these factories.
     */
    public String title2;
    /**
     * Free-form text, not a number or duration object. getVideos supplies it in three shapes:
     * values with a letter suffix such as "2.2W", bare digits such as "5476", and one empty
     * string. Any sorting or arithmetic on it would first need parsing, which this class does not
     * do.
     */
    public String time;
    /**
     * Address of the video file. In getVideos each value has a path ending in .mp4, followed by a
     * long query string, and is kept whole as one literal.
     */
    public String url;

    /**
     * Stores the five arguments as given, with no null check, trimming or copying. The parameter
     * order is img, title, title2, time, url. All five are String, so the compiler cannot catch
     * two swapped arguments, and callers must match positions by hand.
     */
    public VideoModel(String img, String title,String title2, String time,String url) {
        this.img = img;
        // Assigning title2 before title has no effect on the result, because each field is written
        // exactly once from its matching parameter.
        this.title2=title2;
        this.title = title;
        this.time = time;
        this.url = url;
    }

    /**
     * Builds and returns a new ArrayList of thirty entries in a fixed order, so index 0 is always
     * the same entry and the size is always 30. The returned list is mutable and belongs to the
     * caller. Every call repeats all thirty allocations.
     */
    public static List<VideoModel> getVideos(){
        // Uses the default ArrayList capacity, which grows as the thirty adds run.
        List<VideoModel> data=new ArrayList<>();
        // Each add passes arguments in constructor order: image URL, title, an empty title2, the
        // time text, then the video URL. The pair of quotes on the third line is title2 followed
        // by time, not one value.
        data.add(new VideoModel("https://gimg0.baidu.com/gimg/src=http%3A%2F%2Ff7.baidu.com%2Fit%2Fu%3D611426571%2C2759248193%26fm%3D222%26app%3D108%26f%3DJPEG&refer=http%3A%2F%2Fwww.baidu.com&app=2026&size=f672_448&n=0&g=0n&q=80?sec=0&t=e07e1ac8bc25cbc274ce8b5a266e2c04",
                "盘点2022年贺岁档电影 你更期待哪一部？",
                "","2.2W",
                "https://vd2.bdstatic.com/mda-nagh1kwq8fdfivcb/sc/cae_h264_nowatermark_delogo/1642423083040846804/mda-nagh1kwq8fdfivcb.mp4?v_from_s=hkapp-haokan-nanjing&auth_key=1665216237-0-0-d33bc5551ad65854bd4949eb3722892b&bcevod_channel=searchbox_feed&cd=0&pd=1&pt=3&logid=2037351431&vid=2208547717223459286&abtest=&klogid=2037351431"));

        // Entries differ only in their literal values. A new entry needs the same five arguments
        // in the same positions, or text lands in the wrong field without any error.
        data.add(new VideoModel("https://gimg0.baidu.com/gimg/src=http%3A%2F%2Ff7.baidu.com%2Fit%2Fu%3D1486356445%2C1294789162%26fm%3D222%26app%3D106%26f%3DJPEG%3Fw%3D657%26h%3D370%26s%3DD5F2BDE21C26B95F487549080300F0C5&refer=http%3A%2F%2Fwww.baidu.com&app=2026&size=f672_448&n=0&g=0n&q=80?sec=0&t=7debd233742a9cba5c3e316fe6004ba9",
                "2022年中国电影最强片单来啦！你最想看哪一部？",
                "","1.4W",
                "https://vd2.bdstatic.com/mda-na2d5nf1bq3qptkg/cae_h264/1641202202518742251/mda-na2d5nf1bq3qptkg.mp4?v_from_s=hkapp-haokan-nanjing&auth_key=1665216266-0-0-f2e5cd979d86e860c12d71e19fc91687&bcevod_channel=searchbox_feed&cd=0&pd=1&pt=3&logid=2066034079&vid=18397733707312294870&abtest=&klogid=2066034079"));

        data.add(new VideoModel("https://gimg0.baidu.com/gimg/src=http%3A%2F%2Ff7.baidu.com%2Fit%2Fu%3D3477080113%2C493991724%26fm%3D222%26app%3D108%26f%3DJPEG&refer=http%3A%2F%2Fwww.baidu.com&app=2026&size=f672_448&n=0&g=0n&q=80?sec=0&t=4e531e2c840fd346df7f308b7bc505e7",
                "2022年第一部漫威电影《永恒族》它来了！马哥如愿化作神！马东锡",
                "","16W",
                "https://vd2.bdstatic.com/mda-nabagaikx1q3iu13/sc/cae_h264_nowatermark_delogo/1641975748446461632/mda-nabagaikx1q3iu13.mp4?v_from_s=hkapp-haokan-nanjing&auth_key=1665216305-0-0-eff5819ab6eaeb517760bebdf561c048&bcevod_channel=searchbox_feed&cd=0&pd=1&pt=3&logid=2104962806&vid=11040872811424601676&abtest=&klogid=2104962806"));

        data.add(new VideoModel("https://gimg0.baidu.com/gimg/src=https%3A%2F%2Fpic.rmb.bdstatic.com%2Fbjh%2Fvideo%2F8ecc57eb02d34a6ede656220aab71ed1.jpeg&refer=http%3A%2F%2Fwww.baidu.com&app=2026&size=f672_448&n=0&g=0n&q=80?sec=0&t=781090b34043b46aec2614a08af68c78",
                "2022年十部必看电影最新推荐，都是你的最爱",
                "","3.7W",
                "https://vd4.bdstatic.com/mda-mmjcj4iskexy9j3u/sc/cae_h264_nowatermark/1639991256007511970/mda-mmjcj4iskexy9j3u.mp4?v_from_s=hkapp-haokan-nanjing&auth_key=1665216331-0-0-6a7d4ccefa05db43b1c0ccb111a54950&bcevod_channel=searchbox_feed&cd=0&pd=1&pt=3&logid=2131680561&vid=11180569629210754322&abtest=&timestamp=1665214546886&klogid=2131680561"));

        data.add(new VideoModel("https://gimg0.baidu.com/gimg/src=http%3A%2F%2Ff7.baidu.com%2Fit%2Fu%3D599404372%2C16408341%26fm%3D222%26app%3D108%26f%3DJPEG&refer=http%3A%2F%2Fwww.baidu.com&app=2026&size=f672_448&n=0&g=0n&q=80?sec=0&t=bf0dd555f2ece5262b5c8c21bacd67b2",
                "2022年观众有福了，10位古装男神带来新剧，谁惊艳了你？",
                "","7.0W",
                "https://vd3.bdstatic.com/mda-mmejpd4wi1xej127/sc/cae_h264_nowatermark/1639598365724602807/mda-mmejpd4wi1xej127.mp4?v_from_s=hkapp-haokan-nanjing&auth_key=1665216370-0-0-c0c6643fade810e7f4651101ef1400b5&bcevod_channel=searchbox_feed&cd=0&pd=1&pt=3&logid=2170704942&vid=5094531455372143377&abtest=&klogid=2170704942"));

        data.add(new VideoModel("https://gimg0.baidu.com/gimg/src=http%3A%2F%2Ff7.baidu.com%2Fit%2Fu%3D1007031962%2C381795018%26fm%3D222%26app%3D108%26f%3DJPEG&refer=http%3A%2F%2Fwww.baidu.com&app=2026&size=f672_448&n=0&g=0n&q=80?sec=0&t=1af0be0c84f757aa45949f9e120f3e4e",
                "2022最新奇幻冒险大片，《捉鬼敢死队》震撼来袭，全程高能劲爆",
                "","2.6W",
                "https://vd4.bdstatic.com/mda-na4dvknkackgtaxc/sc/cae_h264_nowatermark/1641376943323098663/mda-na4dvknkackgtaxc.mp4?v_from_s=hkapp-haokan-nanjing&auth_key=1665216399-0-0-9be1573037ac69f8b4d987adeb272658&bcevod_channel=searchbox_feed&cd=0&pd=1&pt=3&logid=2199618782&vid=12772837877638351388&abtest=&klogid=2199618782"));

        data.add(new VideoModel("https://gimg0.baidu.com/gimg/src=http%3A%2F%2Ff7.baidu.com%2Fit%2Fu%3D1283841565%2C3011101901%26fm%3D222%26app%3D108%26f%3DJPEG&refer=http%3A%2F%2Fwww.baidu.com&app=2026&size=f672_448&n=0&g=0n&q=80?sec=0&t=3afe1d85b2836c3fe209a230ebc55345",
                "2022年待播的电视剧，都是你想追的演员，不看真的可惜",
                "","2.4W",
                "https://vd4.bdstatic.com/mda-mkre8qw0gmciuqfz/hd/cae_h264_nowatermark/1637930941066796667/mda-mkre8qw0gmciuqfz.mp4?v_from_s=hkapp-haokan-nanjing&auth_key=1665216427-0-0-0458b9400f3869176c3475fb39615084&bcevod_channel=searchbox_feed&cd=0&pd=1&pt=3&logid=2227530547&vid=5763501663062789828&abtest=&klogid=2227530547"));

        data.add(new VideoModel("https://gimg0.baidu.com/gimg/src=http%3A%2F%2Ff7.baidu.com%2Fit%2Fu%3D1346546813%2C1288266079%26fm%3D222%26app%3D108%26f%3DJPEG&refer=http%3A%2F%2Fwww.baidu.com&app=2026&size=f672_448&n=0&g=0n&q=80?sec=0&t=9e9814c53d980ae19ba0c3da90728161",
                "2022年最值得期待的十部电影解析",
                "","4.8W",
                "https://vd3.bdstatic.com/mda-na7a93drn13w2f2e/sc/cae_h264_delogo/1642871940777354923/mda-na7a93drn13w2f2e.mp4?v_from_s=hkapp-haokan-nanjing&auth_key=1665216460-0-0-7f25e4deda75e2b66a8ff4aeb5e31bb7&bcevod_channel=searchbox_feed&cd=0&pd=1&pt=3&logid=2260270399&vid=14598204743582886434&abtest=&klogid=2260270399"));

        data.add(new VideoModel("https://gimg0.baidu.com/gimg/src=http%3A%2F%2Ff7.baidu.com%2Fit%2Fu%3D3518909201%2C3065056756%26fm%3D222%26app%3D108%26f%3DJPEG&refer=http%3A%2F%2Fwww.baidu.com&app=2026&size=f672_448&n=0&g=0n&q=80?sec=0&t=59383bc3b74f973b794c7ae39c51ba56",
                "2022古装未播剧盘点，有你期待的吗",
                "","21W",
                "https://vd4.bdstatic.com/mda-na5qktm5mmcwzgs9/sc/cae_h264_delogo/1643011425156815124/mda-na5qktm5mmcwzgs9.mp4?v_from_s=hkapp-haokan-nanjing&auth_key=1665216491-0-0-ee50850d3bb8bf647f0d68b437566af3&bcevod_channel=searchbox_feed&cd=0&pd=1&pt=3&logid=2291735403&vid=678852853525019955&abtest=&klogid=2291735403"));

        data.add(new VideoModel("https://gimg0.baidu.com/gimg/src=http%3A%2F%2Ff7.baidu.com%2Fit%2Fu%3D1240112744%2C577993452%26fm%3D222%26app%3D108%26f%3DJPEG&refer=http%3A%2F%2Fwww.baidu.com&app=2026&size=f672_448&n=0&g=0n&q=80?sec=0&t=8a75b27c14860f4023eaa66f1522a44d",
                "2022最新暴爽犯罪电影，小头目被迫当上黑老大，全靠一股狠劲",
                "","2.0W",
                "https://vd3.bdstatic.com/mda-newf56b6ru4s3rps/sc/cae_h264/1654000468048171744/mda-newf56b6ru4s3rps.mp4?v_from_s=hkapp-haokan-nanjing&auth_key=1665216529-0-0-dcccab8ada543c3a931ccc67b2502ec7&bcevod_channel=searchbox_feed&cd=0&pd=1&pt=3&logid=2328984371&vid=4442456988543886901&abtest=&klogid=2328984371"));

        // From this entry on, several entries carry time as bare digits ("5476", "5959", and later
        // "9292" and "5547") instead of the suffixed form. Any display or comparison of time must
        // accept both shapes.
        data.add(new VideoModel("https://gimg0.baidu.com/gimg/src=http%3A%2F%2Ff7.baidu.com%2Fit%2Fu%3D1601065207%2C77248035%26fm%3D222%26app%3D108%26f%3DJPEG&refer=http%3A%2F%2Fwww.baidu.com&app=2026&size=f672_448&n=0&g=0n&q=80?sec=0&t=de2e6463365778dd3a96a0750215dbf0",
                "美国被16枚核弹打击，雷神凭一己之力阻止全球核战，2022动作电影",
                "","5476",
                "https://vd4.bdstatic.com/mda-nf5jcmkfc89arhp7/sc/cae_h264/1654596179763549539/mda-nf5jcmkfc89arhp7.mp4?v_from_s=hkapp-haokan-nanjing&auth_key=1665216560-0-0-9e0eed0fed315f3bd60f525585c612ca&bcevod_channel=searchbox_feed&cd=0&pd=1&pt=3&logid=2360276762&vid=5436150203259875458&abtest=&klogid=2360276762"));

        data.add(new VideoModel("https://gimg0.baidu.com/gimg/src=http%3A%2F%2Ff7.baidu.com%2Fit%2Fu%3D881656559%2C58173344%26fm%3D222%26app%3D108%26f%3DJPEG&refer=http%3A%2F%2Fwww.baidu.com&app=2026&size=f672_448&n=0&g=0n&q=80?sec=0&t=382c5ae779fa2fe63264c84e3c5288f7",
                "2022国庆档前瞻：6部电影蓄势待发，王一博主演三部",
                "","5959",
                "https://vd2.bdstatic.com/mda-ni7fsigi2et2z5rg/720p/h264/1662635367556540150/mda-ni7fsigi2et2z5rg.mp4?v_from_s=hkapp-haokan-nanjing&auth_key=1665216590-0-0-a718e7d5a9b21ec549554554c80a5e6d&bcevod_channel=searchbox_feed&cd=0&pd=1&pt=3&logid=2390431189&vid=11319291472665426339&abtest=&klogid=2390431189"));

        data.add(new VideoModel("https://gimg0.baidu.com/gimg/src=https%3A%2F%2Fpic.rmb.bdstatic.com%2Fbjh%2Fvideo%2F60789135d3e60347157bec1843b228e3.jpeg&refer=http%3A%2F%2Fwww.baidu.com&app=2026&size=f672_448&n=0&g=0n&q=80?sec=0&t=eb9c90ef91c0de733dbc89e1c93eb788",
                "2022最新奇幻动作片，白衣女妖魅力太大，士兵长都扛不住",
                "","1.2W",
                "https://vd2.bdstatic.com/mda-ng7erb8nu2ra76du/sc/cae_h264/1657287326933177256/mda-ng7erb8nu2ra76du.mp4?v_from_s=hkapp-haokan-nanjing&auth_key=1665216635-0-0-6c2a714abc7f3aab8a54b6ed0a88e9d5&bcevod_channel=searchbox_feed&cd=0&pd=1&pt=3&logid=2435217505&vid=9674575926418278726&abtest=&klogid=2435217505"));

        data.add(new VideoModel("https://gimg0.baidu.com/gimg/src=http%3A%2F%2Ff7.baidu.com%2Fit%2Fu%3D4193564506%2C2825593409%26fm%3D222%26app%3D108%26f%3DJPEG&refer=http%3A%2F%2Fwww.baidu.com&app=2026&size=f672_448&n=0&g=0n&q=80?sec=0&t=495246fc4ee2d474369ab65d172b5377",
                "2022年最新恐怖惊悚电影《兽猎荒原》恐怖外衣下的成长的烦恼",
                "","6.1W",
                "https://vd3.bdstatic.com/mda-na8kprkm56if7a54/sc/cae_h264_delogo/1642948696411693648/mda-na8kprkm56if7a54.mp4?v_from_s=hkapp-haokan-nanjing&auth_key=1665216668-0-0-3bbf5528edd608fe2eb111336af496b8&bcevod_channel=searchbox_feed&cd=0&pd=1&pt=3&logid=2468607420&vid=1042176619101100194&abtest=&klogid=2468607420"));


        // The blank line above is layout only. Entries keep being appended in sequence, so this
        // one sits at index 14.
        data.add(new VideoModel("https://gimg0.baidu.com/gimg/src=http%3A%2F%2Ff7.baidu.com%2Fit%2Fu%3D3998262461%2C635328253%26fm%3D222%26app%3D108%26f%3DJPEG&refer=http%3A%2F%2Fwww.baidu.com&app=2026&size=f672_448&n=0&g=0n&q=80?sec=0&t=0fceede1f62c778b5bef0cf385e9254f",
                "2022年最新灾难电影《绝命空间站》，被迷雾笼罩，只剩最后300人",
                "","9292",
                "https://vd2.bdstatic.com/mda-ngck4xuxkk54zqm8/sc/cae_h264/1657905205040866477/mda-ngck4xuxkk54zqm8.mp4?v_from_s=hkapp-haokan-nanjing&auth_key=1665216702-0-0-35d5e2af0cb5771e9281fa594eaf6207&bcevod_channel=searchbox_feed&cd=0&pd=1&pt=3&logid=2502193025&vid=3287480346912811169&abtest=&klogid=2502193025"));

        data.add(new VideoModel("https://gimg0.baidu.com/gimg/src=http%3A%2F%2Ff7.baidu.com%2Fit%2Fu%3D2732135028%2C1897483032%26fm%3D222%26app%3D108%26f%3DJPEG&refer=http%3A%2F%2Fwww.baidu.com&app=2026&size=f672_448&n=0&g=0n&q=80?sec=0&t=f899dd8f1557c58cb91b6c42217b6b7b",
                "2022最新电影，所有动植物都发生变异，极度致命",
                "","5547",
                "https://vd4.bdstatic.com/mda-nj15byq9esh9m8x2/720p/h264/1664682476933459839/mda-nj15byq9esh9m8x2.mp4?v_from_s=hkapp-haokan-nanjing&auth_key=1665216735-0-0-c838e912952145bfe44e3251d8ec4fa2&bcevod_channel=searchbox_feed&cd=0&pd=1&pt=3&logid=2535495405&vid=5293152296218484022&abtest=&klogid=2535495405"));

        data.add(new VideoModel("https://gimg0.baidu.com/gimg/src=http%3A%2F%2Ff7.baidu.com%2Fit%2Fu%3D2163889522%2C2091002602%26fm%3D222%26app%3D108%26f%3DJPEG&refer=http%3A%2F%2Fwww.baidu.com&app=2026&size=f672_448&n=0&g=0n&q=80?sec=0&t=8db4ce62a866847ac110b668d8d4f7d9",
                "催泪且温暖，10年后终成经典！2022年的第一部电影，看它没错了",
                "","10W",
                "https://vd4.bdstatic.com/mda-na2dkquht5f7a8b6/sc/cae_h264_nowatermark/1641204322844912016/mda-na2dkquht5f7a8b6.mp4?v_from_s=hkapp-haokan-nanjing&auth_key=1665216771-0-0-06d29b83bef94ebf769688c33ab4bf34&bcevod_channel=searchbox_feed&cd=0&pd=1&pt=3&logid=2571449453&vid=17728836444822877218&abtest=&klogid=2571449453"));

        // Both title2 and time are empty strings here. This is the only entry in getVideos with an
        // empty time, at index 17, so code that formats time must handle "" without failing.
        data.add(new VideoModel("https://gimg0.baidu.com/gimg/src=http%3A%2F%2Ff7.baidu.com%2Fit%2Fu%3D193568573%2C3354429484%26fm%3D222%26app%3D108%26f%3DJPEG&refer=http%3A%2F%2Fwww.baidu.com&app=2026&size=f672_448&n=0&g=0n&q=80?sec=0&t=8f29e979a6ba10c22b80f7ce9e4c8f81",
                "2022最新惊悚片，差点被名字耽误了！《逃出玉米地》",
                "","",
                "https://vd2.bdstatic.com/mda-nh4dr5wxvm9iqf76/720p/h264/1659692844094002953/mda-nh4dr5wxvm9iqf76.mp4?v_from_s=hkapp-haokan-nanjing&auth_key=1665216800-0-0-1d325054ee00d93e147bd0f98e98feb2&bcevod_channel=searchbox_feed&cd=0&pd=1&pt=3&logid=2600404352&vid=6004568024465503193&abtest=&klogid=2600404352"));

        data.add(new VideoModel("https://gimg0.baidu.com/gimg/src=http%3A%2F%2Ff7.baidu.com%2Fit%2Fu%3D417477738%2C1690662743%26fm%3D222%26app%3D108%26f%3DPNG&refer=http%3A%2F%2Fwww.baidu.com&app=2026&size=f672_448&n=0&g=0n&q=80?sec=0&t=a1c28d9b51ef5a1b0be6e1e897f084d0",
                "2022最新二战猛片，苏军狙击手枪枪爆头，力挽狂澜成为德军噩梦！",
                "","26W",
                "https://vd2.bdstatic.com/mda-na83sms1x51ghjse/sc/cae_h264_nowatermark_delogo/1642063225171631739/mda-na83sms1x51ghjse.mp4?v_from_s=hkapp-haokan-nanjing&auth_key=1665216827-0-0-9720da29f8009d4c706c42895f4f7f5b&bcevod_channel=searchbox_feed&cd=0&pd=1&pt=3&logid=2627508222&vid=12944603859212051029&abtest=&klogid=2627508222"));

        data.add(new VideoModel("https://gimg0.baidu.com/gimg/src=http%3A%2F%2Ff7.baidu.com%2Fit%2Fu%3D396488753%2C3150116386%26fm%3D222%26app%3D108%26f%3DJPEG&refer=http%3A%2F%2Fwww.baidu.com&app=2026&size=f672_448&n=0&g=0n&q=80?sec=0&t=54871a1740ad5d40be04b9d434e9b9ce",
                "2022韩国最新犯罪电影，剧情悬疑，尺度炸裂",
                "","3.0W",
                "https://vd3.bdstatic.com/mda-newk9bc6yhbvuz6s/sc/cae_h264/1654007677680460620/mda-newk9bc6yhbvuz6s.mp4?v_from_s=hkapp-haokan-nanjing&auth_key=1665216853-0-0-3c0a99d911673ab82e70bca2d769aa5f&bcevod_channel=searchbox_feed&cd=0&pd=1&pt=3&logid=2653658904&vid=15539257294295028761&abtest=&klogid=2653658904"));

        data.add(new VideoModel("https://gimg0.baidu.com/gimg/src=http%3A%2F%2Ff7.baidu.com%2Fit%2Fu%3D2032241146%2C49898494%26fm%3D222%26app%3D108%26f%3DJPEG&refer=http%3A%2F%2Fwww.baidu.com&app=2026&size=f672_448&n=0&g=0n&q=80?sec=0&t=180cd5314edc421333bb252bbf759948",
                "《2022古偶导视》：虚假的盛世，懒惰的创作",
                "","18W",
                "https://vd3.bdstatic.com/mda-na81yibky7h6hiui/sc/cae_h264_nowatermark_delogo/1642062793518900531/mda-na81yibky7h6hiui.mp4?v_from_s=hkapp-haokan-nanjing&auth_key=1665216889-0-0-b7e03047911a0f4a689b72c9ee2fe23f&bcevod_channel=searchbox_feed&cd=0&pd=1&pt=3&logid=2689649928&vid=3412581860903028277&abtest=&klogid=2689649928"));

        data.add(new VideoModel("https://gimg0.baidu.com/gimg/src=http%3A%2F%2Ff7.baidu.com%2Fit%2Fu%3D2327740355%2C4048364419%26fm%3D222%26app%3D108%26f%3DJPEG&refer=http%3A%2F%2Fwww.baidu.com&app=2026&size=f672_448&n=0&g=0n&q=80?sec=0&t=2b339ea56faab82f25b0f2b2fba81dda",
                "2022最新韩国犯罪电影，尺度炸裂，彻底揭露财阀的恐怖与黑暗",
                "","12W",
                "https://vd4.bdstatic.com/mda-nf5e83ayazzzh4sp/sc/cae_h264/1654512634833601150/mda-nf5e83ayazzzh4sp.mp4?v_from_s=hkapp-haokan-nanjing&auth_key=1665216923-0-0-f444a23b46fe3a5d86b788db5507f5eb&bcevod_channel=searchbox_feed&cd=0&pd=1&pt=3&logid=2723310644&vid=451604926936143602&abtest=&klogid=2723310644"));

        data.add(new VideoModel("https://gimg0.baidu.com/gimg/src=https%3A%2F%2Fpic.rmb.bdstatic.com%2Fbjh%2Fvideo%2F300becd84df3bbc3238fab5d7a949ff1.jpeg&refer=http%3A%2F%2Fwww.baidu.com&app=2026&size=f672_448&n=0&g=0n&q=80?sec=0&t=8457a2e61f67d68818eefc6ab2e6c94e",
                "2022最新悬疑犯罪电影，猜到开头却猜不到结尾，让人大呼过瘾！",
                "","1.4W",
                "https://vd4.bdstatic.com/mda-nivf2cexbnw5afwg/sc/cae_h264/1664535658396994867/mda-nivf2cexbnw5afwg.mp4?v_from_s=hkapp-haokan-nanjing&auth_key=1665216963-0-0-dd94749537061c924205ac3ce175292f&bcevod_channel=searchbox_feed&cd=0&pd=1&pt=3&logid=2763783517&vid=14108339773339395768&abtest=&klogid=2763783517"));

        data.add(new VideoModel("https://gimg0.baidu.com/gimg/src=https%3A%2F%2Fpic.rmb.bdstatic.com%2Fbjh%2Fvideo%2F6668b818bd221374726ca9301adac0c5.jpeg&refer=http%3A%2F%2Fwww.baidu.com&app=2026&size=f672_448&n=0&g=0n&q=80?sec=0&t=be4b4fa0a14a322e2f4b721b4f88ca51",
                "2022最新动作猛片《灰影人》，打斗场面劲爆震撼，全程高燃无尿点",
                "","11W",
                "https://vd2.bdstatic.com/mda-ngpfmaku28vts2tf/sc/cae_h264/1658661509536533318/mda-ngpfmaku28vts2tf.mp4?v_from_s=hkapp-haokan-nanjing&auth_key=1665216993-0-0-2e28243e8f232f2fa93927e349b6674c&bcevod_channel=searchbox_feed&cd=0&pd=1&pt=3&logid=2793455440&vid=16903693361409876470&abtest=&klogid=2793455440"));

        data.add(new VideoModel("https://gimg0.baidu.com/gimg/src=https%3A%2F%2Fpic.rmb.bdstatic.com%2Fbjh%2Fvideo%2Fce0d57ae6a1e6a749b2a576838b97546.jpeg&refer=http%3A%2F%2Fwww.baidu.com&app=2026&size=f672_448&n=0&g=0n&q=80?sec=0&t=43ab42911e67aceb07b7667c827dd440",
                "2022最新R级惊悚悬疑电影，上映5天票房2000万，全程高能结尾反转",
                "","3.7W",
                "https://vd4.bdstatic.com/mda-nikcntc787wpwhik/sc/cae_h264/1663752613682700564/mda-nikcntc787wpwhik.mp4?v_from_s=hkapp-haokan-nanjing&auth_key=1665217023-0-0-72daadc4ea85cf731da86ce3fffd2692&bcevod_channel=searchbox_feed&cd=0&pd=1&pt=3&logid=2823720936&vid=4569154301395648545&abtest=&klogid=2823720936"));


        // The blank line above is layout only; this entry sits at index 25.
        data.add(new VideoModel("https://gimg0.baidu.com/gimg/src=http%3A%2F%2Ff7.baidu.com%2Fit%2Fu%3D4153069844%2C3046944455%26fm%3D222%26app%3D108%26f%3DJPEG&refer=http%3A%2F%2Fwww.baidu.com&app=2026&size=f672_448&n=0&g=0n&q=80?sec=0&t=c8f0e0ab89b79ac029a107af2aeadac2",
                "2022年任嘉伦三部热播剧将袭，分别搭档迪丽热巴陈小纭李沁主演",
                "","3.3W",
                "https://vd3.bdstatic.com/mda-mmub9xgi9u3bx15k/sc/cae_h264_nowatermark/1640765265594797903/mda-mmub9xgi9u3bx15k.mp4?v_from_s=hkapp-haokan-nanjing&auth_key=1665217059-0-0-ae2abda3f92c077ee0a7790cb6a8d156&bcevod_channel=searchbox_feed&cd=0&pd=1&pt=3&logid=2859494651&vid=6609401632244110931&abtest=&klogid=2859494651"));

        data.add(new VideoModel("https://gimg0.baidu.com/gimg/src=http%3A%2F%2Ff7.baidu.com%2Fit%2Fu%3D3502853323%2C1735804124%26fm%3D222%26app%3D108%26f%3DJPEG&refer=http%3A%2F%2Fwww.baidu.com&app=2026&size=f672_448&n=0&g=0n&q=80?sec=0&t=e142bfa2ceb6ced44cadbb3eabdaf468",
                "2022最新印度电影《命中第一案》，尺度大，不看到最后猜不到结局",
                "","1.6W",
                "https://vd2.bdstatic.com/mda-nj2jm5j7mksrixyh/sc/cae_h264/1664807140753992569/mda-nj2jm5j7mksrixyh.mp4?v_from_s=hkapp-haokan-nanjing&auth_key=1665217086-0-0-f4fce3de1ba04e0087610fe9fee97fa1&bcevod_channel=searchbox_feed&cd=0&pd=1&pt=3&logid=2886832511&vid=10340420174779186299&abtest=&klogid=2886832511"));

        data.add(new VideoModel("https://gimg0.baidu.com/gimg/src=https%3A%2F%2Fpic.rmb.bdstatic.com%2Fbjh%2Fvideo%2F78fe12f691f86fe210dc359ca126a0fa.jpeg&refer=http%3A%2F%2Fwww.baidu.com&app=2026&size=f672_448&n=0&g=0n&q=80?sec=0&t=e6fb77e65309763a498e5610657da56b",
                "2022最新枪战片《恐怖草原》，彪悍农妇血战无耻匪徒，震撼刺激",
                "","9.8W",
                "https://vd4.bdstatic.com/mda-ng6e3v784vxkzzyu/sc/cae_h264/1657253898756413269/mda-ng6e3v784vxkzzyu.mp4?v_from_s=hkapp-haokan-nanjing&auth_key=1665217116-0-0-75da676a5a48d41309816574ab067fff&bcevod_channel=searchbox_feed&cd=0&pd=1&pt=3&logid=2916495979&vid=18233607033347297148&abtest=&klogid=2916495979"));

        data.add(new VideoModel("https://gimg0.baidu.com/gimg/src=http%3A%2F%2Ff7.baidu.com%2Fit%2Fu%3D26067640%2C990285371%26fm%3D222%26app%3D108%26f%3DJPEG&refer=http%3A%2F%2Fwww.baidu.com&app=2026&size=f672_448&n=0&g=0n&q=80?sec=0&t=d0acc6f4a09b0400fb18e130bfa7bd6c",
                "2022最催人泪人的电影，讲述每个人对生命的坚守，女性片2",
                "","1.2W",
                "https://vd4.bdstatic.com/mda-nic9w0h0wss80jd1/sc/cae_h264/1663151200368447077/mda-nic9w0h0wss80jd1.mp4?v_from_s=hkapp-haokan-nanjing&auth_key=1665217144-0-0-25976a510213ee077c623b41f6c53c01&bcevod_channel=searchbox_feed&cd=0&pd=1&pt=3&logid=2944814406&vid=10148140215696501245&abtest=&klogid=2944814406"));

        // Last entry, at index 29. Appending after it only raises the size above 30. Inserting
        // earlier shifts every later index that a caller may rely on.
        data.add(new VideoModel("https://gimg0.baidu.com/gimg/src=http%3A%2F%2Ff7.baidu.com%2Fit%2Fu%3D1912847168%2C539675769%26fm%3D222%26app%3D108%26f%3DJPEG&refer=http%3A%2F%2Fwww.baidu.com&app=2026&size=f672_448&n=0&g=0n&q=80?sec=0&t=af5f670f30546140835365b05187d5f2",
                "2022最新犯罪动作片《蒸发密令：重生》，燃爆炸裂，肾上腺素飙升",
                "","15W",
                "https://vd2.bdstatic.com/mda-neneckj1zwcn4p13/sc/cae_h264/1653307020837152200/mda-neneckj1zwcn4p13.mp4?v_from_s=hkapp-haokan-nanjing&auth_key=1665217184-0-0-2d2094bdf07517b62a9fdb8c1484c5ef&bcevod_channel=searchbox_feed&cd=0&pd=1&pt=3&logid=2984615168&vid=8692390239667872356&abtest=&klogid=2984615168"));

        // Returns the list itself rather than a read-only view. Changes made by the caller stay in
        // that caller's list, because the next call builds a fresh one.
        return data;
    }

    /**
     * Returns a new list of exactly five models in which all five fields are empty strings, never
     * null. Consumers can call isEmpty or length on any field without a null check.
     */
    public static List<VideoModel> getVideos1(){
        // A fresh list on each call, so results from separate calls never share a list.
        List<VideoModel> data=new ArrayList<>();
        // Five identical calls produce five distinct instances. Because equals is not overridden,
        // they also compare unequal to each other.
        data.add(new VideoModel("","","","",""));
        data.add(new VideoModel("","","","",""));
        data.add(new VideoModel("","","","",""));
        data.add(new VideoModel("","","","",""));
        data.add(new VideoModel("","","","",""));
        return data;
    }

    /**
     * Returns the same content as getVideos1 but built separately: five distinct models with every
     * field set to "", in a new mutable list. The two methods' results share no objects, so
     * editing one leaves the other unchanged.
     */
    public static List<VideoModel> getVideos2(){
        List<VideoModel> data=new ArrayList<>();
        data.add(new VideoModel("","","","",""));
        data.add(new VideoModel("","","","",""));
        data.add(new VideoModel("","","","",""));
        data.add(new VideoModel("","","","",""));
        data.add(new VideoModel("","","","",""));
        // As with the other factories, the list is returned directly, and its size stays five
        // until a caller changes it.
        return data;
    }

}
