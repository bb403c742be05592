/*
 * Mutable settings object that turns a CharSequence, a paint and a width into a StaticLayout. The
 * constructor fills defaults: normal alignment, unlimited lines, spacing 1.0, padding on and no
 * ellipsis. Callers change the public fields and then call build, which feeds them into
 * StaticLayout.Builder. build also writes back end and, for single-line right-to-left text,
 * alignment, so a reused builder keeps those changes.
 */
package app.text;

import android.text.StaticLayout;

public final class TextLayoutBuilder
{
        public final android.text.TextPaint paint;
        public final int width;
            public CharSequence text;
        public int end;
        public android.text.Layout.Alignment alignment;
        public int maxLines;
        public float spacingMultiplier;
        public int hyphenationFrequency;
        public boolean includePad;
    public boolean isRtl;
        public android.text.TextUtils.TruncateAt ellipsize;

        public TextLayoutBuilder(CharSequence text, android.text.TextPaint paint, int width)
    {
                        this.text = text;
        this.paint = paint;
        this.width = width;
        // end defaults to the whole text and is clamped in build, so setting it past the text's
        // length is tolerated.
        this.end = text.length();
        this.alignment = android.text.Layout.Alignment.ALIGN_NORMAL;
        this.maxLines = Integer.MAX_VALUE;
        this.spacingMultiplier = 1.0f;
        this.hyphenationFrequency = 1;
        this.includePad = true;
        this.ellipsize = null;
        }

    public final StaticLayout build()
        {
                if (text == null)
        {
                        text = "";
        }
        // A negative width is clamped to 0, so the layout never receives a negative width.
        final int availableWidth = Math.max(0, this.width);
        CharSequence text = this.text;
        // Single-line text is ellipsized up front to fit the width, which may shorten it before
        // the line limit applies.
        if (maxLines == 1)
           {
            text = android.text.TextUtils.ellipsize(text, paint, availableWidth, ellipsize);
              }
        // The clamp is needed because ellipsizing can shorten the text: with 40 characters and end
        // 40, an ellipsized result of 12 characters gives end 12, which keeps the range inside the
        // text.
        end = Math.min(text.length(), this.end);
        // Right-to-left single-line text is aligned opposite. Multi-line RTL text keeps its
        // alignment and relies only on the RTL text direction set below.
        if (isRtl)
        {
                        if (maxLines == 1)
                        {
                                alignment = android.text.Layout.Alignment.ALIGN_OPPOSITE;
                                }
                }
        final android.text.StaticLayout.Builder builder = android.text.StaticLayout.Builder.obtain(
                text,
                0,
                end,
                paint,
                availableWidth
        );
        builder.setAlignment(alignment);
        builder.setIncludePad(includePad);
            builder.setTextDirection(isRtl
                ? android.text.TextDirectionHeuristics.RTL : android.text.TextDirectionHeuristics.LTR
        );
        if (ellipsize != null)
        {
                        builder.setEllipsize(ellipsize);
         }
        builder.setMaxLines(maxLines);
        // Line spacing is set only when the multiplier differs from 1.0; otherwise the builder
        // keeps its own default.
        if (spacingMultiplier != 1.0f)
        {
                        builder.setLineSpacing(0.0f, spacingMultiplier);
        }
        // Hyphenation frequency is applied only to layouts allowed more than one line, where lines
        // can break.
        if (maxLines > 1)
        {
                        builder.setHyphenationFrequency(hyphenationFrequency);
        }
        return builder.build();
    }

        }
