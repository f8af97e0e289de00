// Stand-in for the Instabug SDK's BaseContract (the SDK is not used: the files that carry its parts
// call internals of one build that no published artifact matches), written from the calls in
// survey/pages/PagesView.
package com.instabug.library.core.ui;

public interface BaseContract {

    /** A screen of the SDK; V is the context it shows in. */
    interface View<V> {
    }
}
