package com.welriren.mobilebanking.controllers;

/** A screen that asks about the device's notification setting for alerts (AlertsBaseActivity). */
public interface AppNotificationSettingListener {
}
