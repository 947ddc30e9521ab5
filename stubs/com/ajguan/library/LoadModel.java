// Stand-in for EasyRefreshLayout's LoadModel (com.ajguan.library): how load-more is triggered.
package com.ajguan.library;

public enum LoadModel {
    /** Load more when the last item is reached. */
    COMMON_MODEL,
    /** Load more when only a few items are left below the screen. */
    ADVANCE_MODEL,
    /** No load more. */
    NONE
}
