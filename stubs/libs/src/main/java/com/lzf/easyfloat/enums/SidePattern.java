// Stand-in for EasyFloat 2.x (not served by any registry): where a dragged float window settles; AUTO_SIDE snaps it to the nearer screen side.
package com.lzf.easyfloat.enums;

public enum SidePattern {
    AUTO_SIDE
}
