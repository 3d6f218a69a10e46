/*
 * Reads one JSON object into a window description: a list of PromoButtons read through
 * ButtonParser.BUTTON_READER, an optional aspect-ratio size and an orientation. Unknown keys are
 * skipped, as are buttons and window_aspect_ratio values of an unexpected token type. Orientation
 * stays UNSPECIFIED unless the text is landscape or portrait.
 */
package ads.content;

import android.graphics.PointF;

import java.util.ArrayList;

import parser.AdResponseParser;

public final class WindowConfig {
	public static final AdResponseParser PARSER = new AdResponseParser(14);

	public final ArrayList<PromoButton> buttons = new ArrayList<>();
	public Orientation orientation = Orientation.UNSPECIFIED;
	public PointF windowSize;

	public WindowConfig(JsonReader jsonReader) {
		((JsonReaderImpl) jsonReader).expect(3);

		while (jsonReader.hasNext()) {
			String name = jsonReader.nextName();
			if ("buttons".equals(name)) {
				boolean notArray;
				if (jsonReader.peek() != 1) {
					notArray = true;
				} else {
					notArray = false;
				}

				// Any other token type for buttons falls through to the skipValue at the end of
				// the loop.
				if (!notArray) {
					jsonReader.readArray(this.buttons, ButtonParser.BUTTON_READER);
					continue;
				}
			} else if ("window_aspect_ratio".equals(name)) {
				boolean isObject;
				if (jsonReader.peek() == 3) {
					isObject = true;
				} else {
					isObject = false;
				}

				if (isObject) {
					PointF pointF = new PointF();
					((JsonReaderImpl) jsonReader).expect(3);

					while (jsonReader.hasNext()) {
						name = jsonReader.nextName();
						if ("width".equals(name)) {
							pointF.x = (float)jsonReader.nextDouble();
						} else if ("height".equals(name)) {
							pointF.y = (float)jsonReader.nextDouble();
						} else {
							jsonReader.skipValue();
						}
					}

					((JsonReaderImpl) jsonReader).expect(4);
					// Only a size with both parts non-zero is kept: width 16 with height 0, or a
					// missing height, leaves windowSize null.
					if (pointF.x != 0.0F && pointF.y != 0.0F) {
						this.windowSize = pointF;
					}
					continue;
				}
			} else if ("orientation".equals(name)) {
				name = jsonReader.nextString();
				if ("landscape".equals(name)) {
					this.orientation = Orientation.LANDSCAPE;
					continue;
				}

				if ("portrait".equals(name)) {
					this.orientation = Orientation.PORTRAIT;
				}
				// the value is already consumed, so nothing is skipped
				continue;
			}

			jsonReader.skipValue();
		}

		((JsonReaderImpl) jsonReader).expect(4);
	}
}
