// Stand-in for the Pangle ad SDK's PersonalizationPrompt: the personalised-ads note of a dislike.
package com.bytedance.sdk.openadsdk;

public class PersonalizationPrompt {
    final String name;

    PersonalizationPrompt(String name) {
        this.name = name;
    }
}
