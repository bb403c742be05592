package com.lanvotro.instrument.internal;

import android.text.TextUtils;
import android.view.View;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

public final class CaptureRules {
    private ArrayList<Rule> rules = new ArrayList<>();
    final HashSet<BoundView> bindings = new HashSet<>();

    public static final class Rule {
        public final boolean blockChildren;
        public final boolean captureText;
        private final String className;
        private final String id;
        private final CaptureRules owner;
        public final int retryMillis;

        public Rule(JSONObject jSONObject, CaptureRules owner) {
            this.id = jSONObject.optString("id");
            this.className = jSONObject.optString("class");
            this.blockChildren = jSONObject.optBoolean("block_children");
            this.retryMillis = jSONObject.optInt("retry_millis");
            this.captureText = jSONObject.optBoolean("capture_text", false);
            this.owner = owner;
        }

        /**
         * Either a matching id or a matching simple class name is enough. A field is skipped when
         * TextUtils.isEmpty flags it.
         */
        public final boolean matches(View view) {
            boolean classMatches = false;
            boolean idMatches = !TextUtils.isEmpty(this.id) && this.id.equals(InstrumentUtils.idName(view));
            if (!idMatches && !TextUtils.isEmpty(this.className) && this.className.equals(view.getClass().getSimpleName())) {
                classMatches = true;
            }
            return idMatches || classMatches;
        }

        // Reuses the binding already kept for this view, otherwise creates one
        public final BoundView bind(View view) {
            BoundView binding = null;
            Iterator<BoundView> it = this.owner.bindings.iterator();
            while (it.hasNext()) {
                BoundView next = it.next();
                if (next.view() == view) {
                    binding = next;
                    break;
                }
            }
            if (binding == null) {
                binding = new RuleBinding(view, this);
                this.owner.bindings.add(binding);
            } else {
                binding.rebind(view);
            }
            return binding;
        }
    }

    /**
     * The first matching rule in config order wins. It returns null when none match.
     */
    public final Rule find(View view) {
        if (!this.rules.isEmpty()) {
            Iterator<Rule> it = this.rules.iterator();
            while (it.hasNext()) {
                Rule next = it.next();
                if (next.matches(view)) {
                    return next;
                }
            }
            return null;
        }
        return null;
    }

    public final void load(JSONArray jSONArray) {
        // A null array keeps the current rules. A new array replaces all rules and drops every
        // binding made by the old ones. Entries that are not objects are skipped.
        if (jSONArray != null) {
            this.rules.clear();
            this.bindings.clear();
            for (int i = 0; i < jSONArray.length(); i++) {
                JSONObject optJSONObject = jSONArray.optJSONObject(i);
                if (optJSONObject != null) {
                    // Missing keys fall back to org.json defaults: "" for strings, 0 for
                    // retry_millis and false for the flags.
                    this.rules.add(new Rule(optJSONObject, this));
                }
            }
        }
    }
}
