// Stand-in for part of the capture SDK (a vendor's, not served): the NFC screen's animation and instruction resources for each state of a read, as NfcStateBuilder builds them.
package com.lanlazo.misnap.workflow.fragment

class NfcState(val searching: Int?, val reading: Int?, val success: Int?, val failure: Int?, val searchInstruction: Int?)
