// Stand-in for the monitoring agent's event dispatcher; the files in the build name it only as a type.
package com.dynatrace.agent;

public class g {
}
