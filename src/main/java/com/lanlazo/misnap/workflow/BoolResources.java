/*
 * Holds bool resource ids as static int fields. Fields with literal initializers are constant
 * variables that calling classes copy in when compiled, so a changed literal reaches a caller only
 * after that caller is recompiled. The five misnapWorkflow fields are assigned in the static block
 * and are read at run time.
 */
package com.lanlazo.misnap.workflow;

public abstract class BoolResources {
    public static final int abc_action_bar_embed_tabs = 2131034112;
    public static final int abc_config_actionMenuItemAllCaps = 2131034113;
    public static final int misnapWorkflowGuideViewDefaultShowVignette;
    public static final int misnapWorkflowHintViewDefaultShowBackground;
    public static final int misnapWorkflowMiSnapViewDefaultShowBoundingBox;
    public static final int misnapWorkflowMiSnapViewDefaultShowGlareBox;
    public static final int misnapWorkflowVisualizerViewDefaultForceVisualization;
    public static final int mtrl_btn_textappearance_all_caps = 2131034121;

    static {
        misnapWorkflowGuideViewDefaultShowVignette = 2131034116;
        misnapWorkflowHintViewDefaultShowBackground = 2131034117;
        misnapWorkflowMiSnapViewDefaultShowBoundingBox = 2131034118;
        misnapWorkflowMiSnapViewDefaultShowGlareBox = 2131034119;
        misnapWorkflowVisualizerViewDefaultForceVisualization = 2131034120;
    }
}
