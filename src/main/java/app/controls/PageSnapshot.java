/*
 * Serializable holder for a page's url, selected index (starting at -1) and scroll.
 */
package app.controls;

import java.io.Serializable;

public final class PageSnapshot implements Serializable {
    public String url;
    public int selectedIndex = -1;
    public int scrollY = 0;
}
