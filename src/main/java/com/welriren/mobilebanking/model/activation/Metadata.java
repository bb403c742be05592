package com.welriren.mobilebanking.model.activation;

/** The metadata block of a card activation answer; the app reads none of it. */
public class Metadata {
}
