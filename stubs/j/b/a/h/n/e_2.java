// Stand-in for Cling's ActionInvocation: names the action a screening callback answers for.
package j.b.a.h.n;

import j.b.a.h.q.n;

public class e_2<S extends n<?, ?>> {
    private final String actionName;

    public e_2(String actionName) {
        this.actionName = actionName;
    }

    @Override
    public String toString() {
        return "(ActionInvocation) " + actionName;
    }
}
