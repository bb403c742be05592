package com.lanvotro.instrument.internal;

import android.view.View;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ad_2 {
    private ArrayList<a_2> b = new ArrayList<>();
    final HashSet<ao> a = new HashSet<>();

    public static final class a_2 {
        public final boolean a;
        public final boolean c;
        private final String e;
        private final String d;
        private final ad_2 f;
        public final int b;

        public a_2(JSONObject jSONObject, ad_2 owner) {
            this.d = jSONObject.optString("id");
            this.e = jSONObject.optString("class");
            this.a = jSONObject.optBoolean("block_children");
            this.b = jSONObject.optInt("retry_millis");
            this.c = jSONObject.optBoolean("capture_text", false);
            this.f = owner;
        }

        /**
         * Either a matching id or a matching simple class name is enough. A field is skipped when
         * eg_2.b flags it.
         */
        public final boolean a(View view) {
            boolean classMatches = false;
            boolean idMatches = !eg_2.b(this.d) && this.d.equals(eg_2.a(view));
            if (!idMatches && !eg_2.b(this.e) && this.e.equals(view.getClass().getSimpleName())) {
                classMatches = true;
            }
            return idMatches || classMatches;
        }

        // Reuses the binding already kept for this view, otherwise creates one
        public final ao b(View view) {
            ao binding = null;
            Iterator<ao> it = this.f.a.iterator();
            while (it.hasNext()) {
                ao next = it.next();
                if (next.b() == view) {
                    binding = next;
                    break;
                }
            }
            if (binding == null) {
                binding = new aq(view, this);
                this.f.a.add(binding);
            } else {
                binding.a(view);
            }
            return binding;
        }
    }

    /**
     * The first matching rule in config order wins. It returns null when none match.
     */
    public final a_2 a(View view) {
        if (!this.b.isEmpty()) {
            Iterator<a_2> it = this.b.iterator();
            while (it.hasNext()) {
                a_2 next = it.next();
                if (next.a(view)) {
                    return next;
                }
            }
            return null;
        }
        return null;
    }

    public final void a(JSONArray jSONArray) {
        // A null array keeps the current rules. A new array replaces all rules and drops every
        // binding made by the old ones. Entries that are not objects are skipped.
        if (jSONArray != null) {
            this.b.clear();
            this.a.clear();
            for (int i = 0; i < jSONArray.length(); i++) {
                JSONObject optJSONObject = jSONArray.optJSONObject(i);
                if (optJSONObject != null) {
                    // Missing keys fall back to org.json defaults: "" for strings, 0 for
                    // retry_millis and false for the flags.
                    a_2 rule = new a_2(optJSONObject, this);
                    this.b.add(rule);
                }
            }
        }
    }
}
