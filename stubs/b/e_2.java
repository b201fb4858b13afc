// Stand-in for the video editor library's task listener (obfuscated name kept): success, failure
// (a) and progress from 0 to 1 (b), called from the editing thread.
package b;

public interface e_2 {
    void onSuccess();

    void a();

    void b(float progress);
}
