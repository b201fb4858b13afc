package butterknife.internal;

/**
 * ButterKnife lets one click through per main-looper turn and re-enables clicks from a posted task; Robolectric drops
 * tasks left at the end of a test, so each test that clicks bound views starts with clicks enabled again.
 */
public final class ClickReset {
    public static void enableClicks() {
        DebouncingOnClickListener.enabled = true;
    }
}
