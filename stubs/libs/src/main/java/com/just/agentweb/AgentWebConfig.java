// Stand-in for AgentWeb (not served by any registry): global settings; DEBUG turns on WebView debugging for pages built afterwards.
package com.just.agentweb;

public class AgentWebConfig {
    public static boolean DEBUG = false;
}
