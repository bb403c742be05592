/*
 * Builds the in-app feedback screen and sends the entered text to the feedback service. It
 * inflates and binds the layout, sets up the toolbar and a spinner of feedback types, and hides
 * the soft keyboard when any non-edit-text view is touched. On submit, non-blank text is paired
 * with a type code mapped from the spinner label. The shared AppFeedbackBusinessLogic instance is
 * created if absent and registered on the default EventBus, and the model is posted as JSON
 * through a CallbackAdapter. Blank text shows an error instead, which typing clears.
 */
package com.welriren.mobilebanking.views;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welriren.mobilebanking.businesslogic.AppFeedbackBusinessLogic;
import com.welriren.mobilebanking.controllers.activities.AppFeedbackActivity;
import com.welriren.mobilebanking.model.AppFeedbackModel;
import com.mtb.mbanking.sc.retail.prod.R;

import app.ui.UiUtils;
import app.adapter.CallbackAdapter;
import api.service.ServiceEndpoint;
import api.service.ServiceModule;
import api.service.ServiceRequest;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;

public class AppFeedbackView extends BaseView implements IView, TextWatcher
{
	public final View rootView;
	public final AppFeedbackActivity activity;

	@BindView(R.id.appfeedback_toolbar) public Toolbar toolbar;
	@BindView(R.id.spinner_appfeedback_type) Spinner spinnerFeedbackType;
	@BindView(R.id.feedback_edittext) AppCompatEditText feedbackText;
	@BindView(R.id.tv_error) AppCompatTextView feedbackError;

	public AppFeedbackView(LayoutInflater layoutInflater)
	{
		rootView = layoutInflater.inflate(R.layout.app_feedback, null);
		// Binding must happen before the toolbar, spinner and edit text below are touched, because
		// ButterKnife fills those fields.
		unbinder = ButterKnife.bind(this, rootView);

		// The inflater's context must be an AppFeedbackActivity, or this cast throws.
		activity = (AppFeedbackActivity) rootView.getContext();
		activity.setSupportActionBar(toolbar);
		activity.getSupportActionBar().setTitle(activity.getResources().getString(R.string.app_feedback_title));
		activity.getSupportActionBar().setDisplayHomeAsUpEnabled(false);
		toolbar.setNavigationIcon(R.drawable.icon_close_button);
		toolbar.setNavigationContentDescription(activity.getString(R.string.contentdesc_navigation_close));
		ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(activity, R.array.array_feedbacktype_key, R.layout.spinner_center_item);
		adapter.setDropDownViewResource(R.layout.spinner_center_item);
		spinnerFeedbackType.setAdapter(adapter);
		spinnerFeedbackType.setSelection(0);

		feedbackText.addTextChangedListener(this);

		// Runs after binding so every view in the inflated tree gets its listener.
		attachTouchListeners(rootView);
	}
	
	@OnClick public void handleBackButtonClicked()
	{
		activity.finish();
	}

	/**
	 * Walks the tree depth-first. Every view except an AppCompatEditText gets a listener that
	 * hides the keyboard and returns false, so the touch still reaches the view's own handling.
	 * Edit texts are skipped so tapping them leaves the keyboard open.
	 */
	public void attachTouchListeners(View view)
	{
		if(!(view instanceof AppCompatEditText))
		{
			view.setOnTouchListener(new View.OnTouchListener() 
			{
				@Override
				public boolean onTouch(View v, MotionEvent event) 
				{
					UiUtils.hideSoftKeyboard2(activity);
					return false;
				}
			});
		}

		if(view instanceof ViewGroup)
		{
			for(int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
			{
				View innerView = ((ViewGroup) view).getChildAt(i);
				attachTouchListeners(innerView);
			}
		}
	}

	@OnClick public void submitAppFeedback()
	{
		feedbackError.setVisibility(View.GONE);
		String strTxtEntered = feedbackText.getText().toString();
		// Text made only of whitespace counts as empty and shows the error instead of sending.
		if (strTxtEntered != null && !strTxtEntered.trim().equals(""))
		{
			UiUtils.showProgress(activity, true, false);

			String type = "";
			String strTypeSpinnerEntered = spinnerFeedbackType.getSelectedItem().toString();
			// Maps the displayed label to the service's type code; a label not listed here leaves
			// type empty.
			switch(strTypeSpinnerEntered)
			{
				case "Insta-Balance":
					type = "InstaBalance";
					break;
				case "Check deposit":
					type = "CheckDeposit";
					break;
				case "Transfers":
					type = "Transfers";
					break;
				case "Bill pay":
					type = "Payments";
					break;
				case "Account details":
					type = "AccountDetails";
					break;
				case "Any other":
					type = "Other";
					break;
			}

			String feedback = feedbackText.getText().toString().trim();
			// Creates the shared object once and registers it on the default bus only if it is not
			// already registered, since greenrobot EventBus throws on a second registration of the
			// same subscriber.
			if (AppFeedbackBusinessLogic.instance == null)
			{
				AppFeedbackBusinessLogic.instance = new AppFeedbackBusinessLogic();
			}
			AppFeedbackBusinessLogic businessLogic = AppFeedbackBusinessLogic.instance;
			businessLogic.eventBus = EventBus.getDefault();
			if (!businessLogic.eventBus.isRegistered(businessLogic))
			{
				businessLogic.eventBus.register(businessLogic);
			}
			AppFeedbackModel appFeedbackModel = new AppFeedbackModel(type,feedback);
			// The request targets the common module's feedback endpoint; its target is cast to
			// ServiceRequest to attach the Gson JSON of the model before it runs.
			CallbackAdapter feedbackRequest = new CallbackAdapter(ServiceModule.Common, ServiceEndpoint.appFeedback);
			((ServiceRequest) feedbackRequest.target).setBody(new Gson().toJson(appFeedbackModel));
			feedbackRequest.createHolder().execute();
		} 
		else
		{
			feedbackError.setVisibility(View.VISIBLE);
			feedbackError.setText(activity.getResources().getString(R.string.app_feedback_error));
			feedbackError.setContentDescription(activity.getResources().getString(R.string.app_feedback_error));
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after)
	{
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count)
	{
	}

	@Override
	public void afterTextChanged(Editable s)
	{
		// Any non-empty text, even spaces, hides the error; submitAppFeedback re-checks with trim.
		if (s.length() > 0) 
		{
			feedbackError.setVisibility(View.GONE);
		}
	}
}
