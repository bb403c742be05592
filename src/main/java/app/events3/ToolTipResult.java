/*
 * Tooltip event: the model form fixes type 0, while the (int, String) form carries a type and a
 * message from the caller.
 */
package app.events3;

import com.welriren.mobilebanking.model.ToolTipModel;

public final class ToolTipResult {
    public final int type;
    public ToolTipModel toolTip;
    public String message;

    public ToolTipResult(int type, String message) {
        this.type = type;
        this.message = message;
    }

    public ToolTipResult(ToolTipModel toolTip) {
        this.type = 0;
        this.toolTip = toolTip;
    }
}
