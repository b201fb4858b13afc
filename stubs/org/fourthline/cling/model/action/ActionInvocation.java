// Stand-in for Cling's ActionInvocation: the action a screening callback answers for (the app never reads it).
package org.fourthline.cling.model.action;

import org.fourthline.cling.model.meta.Service;

public class ActionInvocation<S extends Service<?, ?>> {
}
