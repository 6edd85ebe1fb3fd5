/* Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.api.RefreshLayout), not served in this form:
   the layout as its listeners see it. */
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {

    /** Ends the refresh; the delay only timed the header's closing animation. */
    RefreshLayout finishRefresh(int delayed);
}
