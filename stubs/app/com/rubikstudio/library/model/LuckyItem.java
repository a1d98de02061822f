// Stand-in for the wheel library's item: one slice's text, icon and colour.
package com.rubikstudio.library.model;

public class LuckyItem {
    public String topText;
    public int icon;
    public int color;
}
