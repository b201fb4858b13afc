package com.elnodor.image.nten.entity;

import com.elnodor.image.nten.App;
import com.gnnghson.puoyiakt.iitgi.R;

/**
 * The build's channel, from the channel string resource.
 */
public class ChannelIdConfig {
    public static String getValue() {
        return App.getInstance().getString(R.string.channel);
    }
}
