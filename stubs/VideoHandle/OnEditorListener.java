// Stand-in for the EpMedia video editor library's task listener: success, failure and progress from 0 to 1, called from the
// editing thread.
package VideoHandle;

public interface OnEditorListener {
    void onSuccess();

    void onFailure();

    void onProgress(float progress);
}
