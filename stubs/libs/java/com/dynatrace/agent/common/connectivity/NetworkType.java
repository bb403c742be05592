// Stand-in for the monitoring agent's connection-type enum (in neither the tree nor a registry): the constants that connectivity.ConnectionTypeSwitchMap maps.
package com.dynatrace.agent.common.connectivity;

public enum NetworkType {
    WIFI, CELLULAR, ETHERNET, OTHER, NONE
}
