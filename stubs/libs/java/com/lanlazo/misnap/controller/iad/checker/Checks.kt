// Stand-in for the capture SDK's IAD device checks (a vendor's, not served): the checks are not here, so running them fails plainly.
package com.lanlazo.misnap.controller.iad.checker

fun runChecks(): Unit = throw UnsupportedOperationException("The capture SDK's IAD checks are not available")
