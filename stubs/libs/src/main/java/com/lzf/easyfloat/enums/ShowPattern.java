// Stand-in for EasyFloat 2.x (not served by any registry): when a float window shows; ALL_TIME keeps it shown in and out of the app until hidden.
package com.lzf.easyfloat.enums;

public enum ShowPattern {
    ALL_TIME
}
