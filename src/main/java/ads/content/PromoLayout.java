/*
 * Builds and lays out a promo screen drawn at a fixed design size of 320 by 480 units, swapped to
 * 480 by 320 in landscape. The constructor stacks a centered background view, a centered frame
 * view and a FrameLayout of clickable regions. It then pins a close button to the background's
 * top-right and, when configured, a toggle button to the frame's bottom-left. setLandscape must
 * run before measuring: it picks the bitmaps and creates one view per PromoButton, tagged with
 * that button, which onMeasure and onClick both read. onMeasure turns the view size into one scale
 * factor and sizes every child from it, while onClick cancels the dialog, flips the toggle or
 * reports a region click.
 */
package ads.content;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.io.IOException;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import campaign.PromoController;
import mapping.ValueMapper;
import util.Exceptions;

public final class PromoLayout extends RelativeLayout implements View.OnClickListener {
	/**
	 * Shows the background bitmap and is the anchor for the close button.
	 */
	public View backgroundA;
	/**
	 * Shows the frame bitmap; the region container gets the same size and is centered the same
	 * way, so they share bounds.
	 */
	public View backgroundB;
	public FrameLayout container;
	public ImageView closeButton;
	public CloseImageView infoButton;
	public boolean landscape;
	/**
	 * Converts design units to pixels; stays 1 until the first onMeasure.
	 */
	public float scale = 1.0F;
	public final PromoController sessionListener;
	public final ContentConfig state;

	public PromoLayout(Context context, ContentConfig content, PromoController sessionListener) {
		super(context);
		this.state = content;
		this.sessionListener = sessionListener;
		context = this.getContext();
		this.backgroundA = new View(context);
		this.backgroundA.setId(1);
		// Zero size is a placeholder until onMeasure sets real sizes.
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(0, 0);
		params.addRule(RelativeLayout.CENTER_IN_PARENT);
		this.addView(this.backgroundA, params);
		this.backgroundB = new View(context);
		// The info button is aligned to backgroundB, so it needs an id too.
		this.backgroundB.setId(2);
		params = new RelativeLayout.LayoutParams(0, 0);
		params.addRule(RelativeLayout.CENTER_IN_PARENT);
		this.addView(this.backgroundB, params);
		this.container = new FrameLayout(context);
		params = new RelativeLayout.LayoutParams(0, 0);
		params.addRule(RelativeLayout.CENTER_IN_PARENT);
		this.addView(this.container, params);
		this.closeButton = new ImageView(context);
		this.closeButton.setOnClickListener(this);
		params = new RelativeLayout.LayoutParams(0, 0);
		// Pins the close button to backgroundA's top-right corner, which is why backgroundA has an
		// id.
		params.addRule(RelativeLayout.ALIGN_RIGHT, this.backgroundA.getId());
		params.addRule(RelativeLayout.ALIGN_TOP, this.backgroundA.getId());
		this.addView(this.closeButton, params);
		PointPair pointPair = content.toggle;
		// The toggle button is created only when a key bitmap source and at least one of the two
		// positions are set; otherwise infoButton stays null, which later code checks before using
		// it.
		if (pointPair != null && pointPair.key != null && (pointPair.min != null || pointPair.max != null)) {
			this.infoButton = new CloseImageView(context);
			this.infoButton.setOnClickListener(this);
			params = new RelativeLayout.LayoutParams(0, 0);
			params.addRule(RelativeLayout.ALIGN_LEFT, this.backgroundB.getId());
			params.addRule(RelativeLayout.ALIGN_BOTTOM, this.backgroundB.getId());
			this.addView(this.infoButton, params);
		}

		this.closeButton.setImageBitmap(content.closeImage.bitmap);
		if (this.infoButton != null) {
			pointPair = content.toggle;
			if (pointPair != null) {
				BitmapLoader bitmapLoader = pointPair.key;
				if (bitmapLoader != null) {
					this.infoButton.setImageBitmap(bitmapLoader.bitmap);
				}
			}
		}

	}

	/**
	 * Truncates toward zero: with scale 0.75, 26 units give 19.5 and then 19 pixels.
	 */
	public int scaled(int value) {
		return (int)((float)value * this.scale);
	}

	@Override
	public void onClick(View view) {
		ImageView closeButton = this.closeButton;
		PromoController controller = this.sessionListener;
		// The close button cancels the dialog rather than calling dismiss directly.
		if (view == closeButton) {
			((ContentDisplay) controller.display).dialog.cancel();
		} else if (view == null || view != this.infoButton) {
			// Any other view reacts only if its tag is a PromoButton, as set on the region views
			// in setLandscape.
			if (view.getTag() instanceof PromoButton) {
				PromoButton promoButton = (PromoButton)view.getTag();
				ContentDisplay display = (ContentDisplay) controller.display;
				CampaignTracker tracker = display.host;
				LinkedHashMap params = display.config.eventParams;
				String region = promoButton.region;
				EventRecorder eventRecorder = tracker.eventRecorder;
				TrackedEvent event = eventRecorder.createEvent(CampaignType.CAMPAIGN, "click");
				// Copies the config's event parameters so adding region leaves the shared map
				// unchanged; the copy needs eventParams to be non-null. With params {action_id=a1}
				// and region top, the event carries {action_id=a1, region=top}.
				Map map = new LinkedHashMap<>(params);
				map.put("region", region);
				StringWriter writer = new StringWriter();
				JsonWriter jsonWriter = new JsonWriter(writer);
				String json;
				try {
					jsonWriter.writeValue(map);
					jsonWriter.out.flush();
					json = writer.toString();
				} catch (IOException e) {
					Exceptions.rethrow(e);
					// rethrow never returns
					throw null;
				}

				event.paramsJson = json;
				eventRecorder.record(event);
				Activity owner = (Activity) controller.activity;

				String url = promoButton.url;
				// An empty URL opens nothing, and launch failures are ignored so the click is
				// still reported below.
				if (!TextUtils.isEmpty(url)) {
					try {
						owner.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
					} catch (Exception e) {
					}
				}

				// Marks the display so DismissHandler skips its dismiss callback for this content.
				if (!TextUtils.isEmpty(promoButton.placementName)) {
					((ContentDisplay) controller.display).placementLauncher.show((Activity) controller.activity, promoButton.placementName, ValueMapper.map(promoButton.extras));
					((ContentDisplay) controller.display).placementRequested = true;
				}

				((PromoListener) controller.listener).onButtonClick(((ContentDisplay) controller.display).placement, promoButton.clickData);
				// Runs after the listener call, so the listener hears of the click before the
				// dialog closes.
				if (promoButton.dismissOnClick) {
					((ContentDisplay) controller.display).dialog.dismiss();
				}
			}
		} else {
			// The toggle flips its image and the display's finished flag together; DismissHandler
			// records the action id only while finished is true.
			CloseImageView closeImageView = this.infoButton;
			closeImageView.checked = closeImageView.checked ^ true;
			Bitmap bitmap;
			if (closeImageView.checked) {
				bitmap = closeImageView.checkedBitmap;
			} else {
				bitmap = closeImageView.uncheckedBitmap;
			}

			closeImageView.currentBitmap = bitmap;
			closeImageView.invalidate();
			ContentDisplay display = (ContentDisplay) controller.display;
			display.finished = !display.finished;
		}

	}

	@Override
	public void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = MeasureSpec.getSize(widthMeasureSpec);
		int height = MeasureSpec.getSize(heightMeasureSpec);
		float scaleX;
		float scaleY;
		if (this.landscape) {
			scaleX = (float)width / 480.0F;
			scaleY = (float)height / 320.0F;
		} else {
			scaleX = (float)width / 320.0F;
			scaleY = (float)height / 480.0F;
		}

		// The smaller ratio keeps the whole design inside the view. Portrait 640 by 960 gives 2
		// both ways; landscape 1280 by 720 gives 2.67 and 2.25, so 2.25 is used and the background
		// becomes 1080 by 720.
		this.scale = Math.min(scaleX, scaleY);
		RelativeLayout.LayoutParams backgroundParams = (RelativeLayout.LayoutParams)this.backgroundA.getLayoutParams();
		int size;
		if (this.landscape) {
			size = 480;
		} else {
			size = 320;
		}

		backgroundParams.width = this.scaled(size);
		if (this.landscape) {
			size = 320;
		} else {
			size = 480;
		}

		backgroundParams.height = this.scaled(size);
		// Frame design size is 290 by 448, swapped in landscape; at landscape scale 2.25 it is
		// 1008 by 652.
		RelativeLayout.LayoutParams frameParams = (RelativeLayout.LayoutParams)this.backgroundB.getLayoutParams();
		if (this.landscape) {
			size = 448;
		} else {
			size = 290;
		}

		frameParams.width = this.scaled(size);
		if (this.landscape) {
			size = 290;
		} else {
			size = 448;
		}

		frameParams.height = this.scaled(size);
		RelativeLayout.LayoutParams containerParams = (RelativeLayout.LayoutParams)this.container.getLayoutParams();
		// The container takes the frame's pixel size, so region bounds count from the frame's
		// top-left corner.
		containerParams.width = frameParams.width;
		containerParams.height = frameParams.height;
		int childCount = this.container.getChildCount();

		// Each child's tag is cast to PromoButton, so only views created by setLandscape may sit
		// in the container; its design-unit bounds become pixel size and margins.
		for (int index = 0; index < childCount; index++) {
			View child = this.container.getChildAt(index);
			FrameLayout.LayoutParams childParams = (FrameLayout.LayoutParams)child.getLayoutParams();
			Rect bounds = ((PromoButton)child.getTag()).bounds;
			childParams.width = this.scaled(bounds.width());
			childParams.height = this.scaled(bounds.height());
			childParams.leftMargin = this.scaled(bounds.left);
			childParams.topMargin = this.scaled(bounds.top);
		}

		// scaled(0) is always 0, so padding and the minus-padding terms add nothing.
		int padding = this.scaled(0);
		this.closeButton.setPadding(padding, padding, padding, padding);
		RelativeLayout.LayoutParams closeParams = (RelativeLayout.LayoutParams)this.closeButton.getLayoutParams();
		// A 30-unit square, offset from the background's right and top edges by closeOffset:
		// offset (10, 5) at scale 2 gives margins 20 and 10.
		closeParams.height = closeParams.width = this.scaled(30);
		closeParams.rightMargin = -padding + this.scaled(this.state.closeOffset.x);
		closeParams.topMargin = -padding + this.scaled(this.state.closeOffset.y);
		if (this.infoButton != null) {
			int offset;
			if (this.landscape) {
				offset = 16;
			} else {
				offset = 15;
			}

			int offsetX = this.scaled(offset);
			if (this.landscape) {
				offset = 15;
			} else {
				offset = 16;
			}

			int offsetY = this.scaled(offset);
			this.infoButton.setPadding(padding, padding, padding, padding);
			RelativeLayout.LayoutParams infoParams = (RelativeLayout.LayoutParams)this.infoButton.getLayoutParams();
			infoParams.height = infoParams.width = this.scaled(26);
			PointPair pointPair = this.state.toggle;
			int x = 0;
			int y = 0;
			if (pointPair != null) {
				Point position = pointPair.min;
				Point other = pointPair.max;
				// landscape falls back to max, portrait prefers max when present
				if (this.landscape) {
					if (position == null) {
						position = other;
					}
				} else if (other != null) {
					position = other;
				}

				if (position != null) {
					x = position.x;
					y = position.y;
				}
			}

			// In landscape at scale 2, with min null and max (5, 7), the base offsets are 32 and
			// 30, so the margins are 42 and 44.
			infoParams.leftMargin = offsetX + this.scaled(x);
			infoParams.topMargin = offsetY + this.scaled(y);
		}

		// Runs last so the parent measures its children with the layout params just updated.
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	public void setLandscape(boolean landscape) {
		this.landscape = landscape;
		Bitmap background;
		Bitmap frame;
		ArrayList<PromoButton> buttons;
		if (landscape) {
			background = this.state.landscapeBackground.bitmap;
			frame = this.state.landscapeFrame.bitmap;
			buttons = this.state.landscapeButtons;
		} else {
			background = this.state.portraitBackground.bitmap;
			frame = this.state.portraitFrame.bitmap;
			buttons = this.state.portraitButtons;
		}

		this.backgroundA.setBackground(new BitmapDrawable(null, background));
		this.backgroundB.setBackground(new BitmapDrawable(null, frame));
		// Old region views are removed so repeated orientation changes do not stack them.
		if (this.container.getChildCount() > 0) {
			this.container.removeAllViews();
		}

		Context context = this.getContext();

		for (PromoButton promoButton : buttons) {
			View view = new View(context);
			view.setTag(promoButton);
			view.setOnClickListener(this);
			// The margins from onMeasure count from the container's top-left; sizes stay 0 until
			// then.
			FrameLayout.LayoutParams frameParams = new FrameLayout.LayoutParams(0, 0, Gravity.TOP | Gravity.LEFT);
			this.container.addView(view, frameParams);
		}

	}
}
