package com.welriren.mobilebanking.pub.lorbeRo.service.dialog;

/**
 * Adds nothing, so subclasses take their whole contract from LorbeRoServiceDialogItem.
 */
public abstract class BaseChatItem extends LorbeRoServiceDialogItem {}
