/*
 * Shows a check image delivered as a base64 PDF. The constructor runs a task through the
 * activity's callService that posts a sticky AccountDetailResult, built from the intent's
 * transaction or its confirmation id. onPdfReceived writes the decoded PDF to a private file,
 * opens it with PdfRenderer and shows page 0, and the previous and next buttons page through it.
 * The renderer, its descriptor and the open page are shared fields, and at most one page is open
 * at a time. showError hides the buttons and shows a message.
 */
package com.welriren.mobilebanking.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.pdf.PdfRenderer;
import android.os.Build;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welriren.mobilebanking.controllers.activities.BaseActivity;
import com.welriren.mobilebanking.controllers.activities.CheckImageActivity;
import com.welriren.mobilebanking.model.accounts.AccDetailPostedTransaction;
import com.mtb.mbanking.sc.retail.prod.R;

import app.events3.AccountDetailResult;

import app.ui.UiUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.Callable;

import org.greenrobot.eventbus.EventBus;

public class CheckImageView extends BaseView implements IView
{
	public final View rootView;
	public final CheckImageActivity activity;
	public final EventBus eventBus;


	@BindView(R.id.toolbar) public Toolbar toolbar;
	@BindView(R.id.tv_error_msg) public AppCompatTextView lbl_Error_Msg;
	@BindView(R.id.image) MNTImageView mImageView;
	@BindView(R.id.previous) Button mButtonPrevious;
	@BindView(R.id.next) Button mButtonNext;
	@BindView(R.id.layout_bottom_buttons) LinearLayout layout_buttons;

	public ParcelFileDescriptor pdfDescriptor;
	public PdfRenderer pdfRenderer;
	public PdfRenderer.Page currentPage;
	public String pdfPath;
	public byte[] pdfBytes;

	public CheckImageView(LayoutInflater layoutInflater, String title)
	{
		rootView = layoutInflater.inflate(R.layout.activity_mcd_viewpdf, null);
		activity = (CheckImageActivity) rootView.getContext();
		unbinder = ButterKnife.bind(this, rootView);
		eventBus = EventBus.getDefault();

		activity.setSupportActionBar(toolbar);
		activity.getSupportActionBar().setTitle(title);
		activity.getSupportActionBar().setHomeButtonEnabled(true);
		activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		Intent intent = activity.getIntent();

		// A transaction bundled in the intent takes precedence; otherwise the confirmationId extra
		// is used.
		if (intent != null && intent.hasExtra("account_bundle"))
		{
			Bundle bundle = intent.getExtras();
			final AccDetailPostedTransaction serializable = (AccDetailPostedTransaction) bundle.getSerializable("account_bundle");
			((BaseActivity) rootView.getContext()).callService(new Callable<Integer>()
			{
				@Override
				public Integer call()
				{
					AccountDetailResult result = new AccountDetailResult(serializable);
					eventBus.postSticky(result);
					return 1;
				}
			}, true);
		}
		else
		{
			final String confirmationId = intent.getStringExtra("confirmationId");


			((BaseActivity) rootView.getContext()).callService(new Callable<Integer>()
			{
				@Override
				public Integer call()
				{
					AccountDetailResult result = new AccountDetailResult(804, confirmationId);
					eventBus.postSticky(result);
					return 1;
				}
			}, true);
		}
	}

	public void showError(String errMsg)
	{
		UiUtils.showProgress(activity, false, false);
		layout_buttons.setVisibility(View.GONE);
		lbl_Error_Msg.setVisibility(View.VISIBLE);
		lbl_Error_Msg.setTypeface(lbl_Error_Msg.getTypeface(), Typeface.ITALIC);
		// A null or empty message falls back to the fixed text.
		if (TextUtils.isEmpty(errMsg))
		{
			lbl_Error_Msg.setText("Mobile Banking is temporarily unavailable. We're sorry for the inconvenience.");
		}
		else
		{
			lbl_Error_Msg.setText(errMsg);
		}
	}

	/**
	 * Decodes the base64 text and writes the bytes to checkimages.pdf in app-private storage,
	 * replacing any earlier file. The returned path is the same whether or not the write
	 * succeeded.
	 */
	public String savePdfToFile(String imageInString)
	{
		try
		{
			pdfBytes = Base64.decode(imageInString, Base64.DEFAULT);
			try (FileOutputStream fos = activity.openFileOutput("checkimages.pdf", Context.MODE_PRIVATE))
			{
				fos.write(pdfBytes);
				fos.flush();
			}
		}
		catch (Exception e)
		{
		}

		return activity.getFilesDir() + "/" + "checkimages.pdf";
	}

	public void showPage(int index)
	{
		// Indices at or beyond the page count are ignored and leave the current page shown.
		if (pdfRenderer.getPageCount() <= index)
		{
			return;
		}
		// Close the current page before opening another one.
		if (null != currentPage)
		{
			currentPage.close();
		}

		// Use `openPage` to open a specific page in PDF.
		currentPage = pdfRenderer.openPage(index);

		// The bitmap matches the page's width and height in points, rendering one pixel per point.
		Bitmap bitmap = Bitmap.createBitmap(currentPage.getWidth(), currentPage.getHeight(), Bitmap.Config.ARGB_8888);
		// Pass null as the destination to render the whole page.
		currentPage.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
		mImageView.setImageBitmap(bitmap);

		int currentPage = this.currentPage.getIndex();
		int pageCount = pdfRenderer.getPageCount();
		// Enabling previous only after page 0 and next only before the last page keeps the click
		// handlers in range. For example, on index 2 of 3 pages, next is disabled.
		mButtonPrevious.setEnabled(0 != currentPage);
		mButtonNext.setEnabled(currentPage + 1 < pageCount);
	}

	public void onPdfReceived(AccountDetailResult result)
	{
		try
		{
			lbl_Error_Msg.setVisibility(View.GONE);
			pdfPath = savePdfToFile(result.checkImage.getPdfStream());
			File file = new File(pdfPath);
			// The new renderer is opened before the old one is closed, so a failure here leaves
			// the current document in place.
			ParcelFileDescriptor descriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
			PdfRenderer renderer = new PdfRenderer(descriptor);
			// The open page must be closed first, because PdfRenderer refuses to close while a
			// page is open.
			if (null != currentPage)
			{
				currentPage.close();
				currentPage = null;
			}
			if (null != pdfRenderer)
			{
				// Closing the renderer also closes the descriptor it was opened with.
				pdfRenderer.close();
			}
			pdfDescriptor = descriptor;
			pdfRenderer = renderer;
			layout_buttons.setVisibility(View.VISIBLE);
			// currentPage is null at this point, so showPage opens page 0 without closing
			// anything.
			showPage(0);
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
	}

	@OnClick(R.id.next)
	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	public void onNextClick()
	{
		// Relies on currentPage having been set by an earlier showPage.
		showPage(currentPage.getIndex() + 1);
	}

	@OnClick(R.id.previous)
	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	public void onPreviousClick()
	{
		showPage(currentPage.getIndex() - 1);
	}
}
