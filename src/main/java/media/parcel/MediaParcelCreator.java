/*
 * Implements one Parcelable.Creator for many parcelable types, with the type fixed by an integer
 * passed at construction. createFromParcel and newArray switch on that same number, so one
 * instance always builds objects and arrays of one class. Values 0 to 21 each select a metadata,
 * download, scheduler or ad-model class. Every other value selects CounterConfiguration. Each case
 * reads the parcel in its own layout, so the reading order must match how the object was written.
 */
package media.parcel;

import android.content.ContentValues;
import android.os.Parcel;
import android.os.Parcelable;

import com.monetization.ads.exo.metadata.id3.CommentFrame;
import com.monetization.ads.exo.metadata.id3.GeobFrame;
import com.monetization.ads.exo.metadata.id3.InternalFrame;
import com.monetization.ads.exo.metadata.id3.MlltFrame;
import com.monetization.ads.exo.metadata.id3.PrivFrame;
import com.monetization.ads.exo.metadata.id3.TextInformationFrame;
import com.monetization.ads.exo.metadata.id3.UrlLinkFrame;
import com.monetization.ads.exo.metadata.mp4.MdtaMetadataEntry;
import com.monetization.ads.exo.metadata.mp4.MotionPhotoMetadata;
import com.monetization.ads.exo.metadata.mp4.SmtaMetadataEntry;
import com.monetization.ads.exo.metadata.scte35.PrivateCommand;
import com.monetization.ads.exo.metadata.scte35.SpliceInsertCommand;
import com.monetization.ads.exo.metadata.scte35.SpliceNullCommand;
import com.monetization.ads.exo.metadata.scte35.SpliceScheduleCommand;
import com.monetization.ads.exo.metadata.scte35.TimeSignalCommand;
import com.monetization.ads.exo.metadata.vorbis.VorbisComment;
import com.monetization.ads.exo.offline.DownloadRequest;
import com.monetization.ads.exo.offline.StreamKey;
import com.monetization.ads.exo.scheduler.Requirements;
import com.monetization.ads.video.models.ad.JavaScriptResource;
import com.monetization.ads.video.parser.offset.VastTimeOffset;
import com.monetization.ads.video.parser.vmap.configurator.AdBreakParameters;
import com.yandex.metrica.CounterConfiguration;
import com.yandex.metrica.impl.ob.f0_2;

public final class MediaParcelCreator implements Parcelable.Creator {

    /**
     * Selects the class for both switches; for example, type 3 reads MlltFrame objects and makes
     * MlltFrame arrays, and a value of 22 or above, or a negative one, falls to the default.
     */
    public final int type;

    public MediaParcelCreator(int type) {
        this.type = type;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Most cases hand the whole parcel to the class's constructor, which reads its own fields
        // from the current position.
        switch (type) {
            case 0:
                return new CommentFrame(parcel);
            case 1:
                return new GeobFrame(parcel);
            case 2:
                return new InternalFrame(parcel);
            case 3:
                return new MlltFrame(parcel);
            case 4:
                return new PrivFrame(parcel);
            case 5:
                return new TextInformationFrame(parcel);
            case 6:
                return new UrlLinkFrame(parcel);
            case 7:
                return new MdtaMetadataEntry(parcel);
            case 8:
                return new MotionPhotoMetadata(parcel);
            case 9:
                return new SmtaMetadataEntry(parcel);
            case 10:
                return new PrivateCommand(parcel);
            case 11:
                return new SpliceInsertCommand(parcel);
            case 12:
                // SpliceNullCommand reads nothing, so the parcel position is left unchanged for
                // this type.
                return new SpliceNullCommand();
            case 13:
                return new SpliceScheduleCommand(parcel);
            case 14:
                // Reads two longs in argument order; the writer must have written them in the same
                // order.
                return new TimeSignalCommand(parcel.readLong(), parcel.readLong());
            case 15:
                return new VorbisComment(parcel);
            case 16:
                return new DownloadRequest(parcel);
            case 17:
                return new StreamKey(parcel);
            case 18:
                // Requirements is rebuilt from a single int read from the parcel.
                return new Requirements(parcel.readInt());
            case 19:
                return new JavaScriptResource(parcel);
            case 20:
                return new VastTimeOffset(parcel);
            case 21:
                return new AdBreakParameters(parcel);
            default:
                // Reads a Bundle using the class loader of f0_2, then takes the ContentValues
                // stored under the CounterConfiguration data key to build the configuration.
                ContentValues parcelable = (ContentValues) parcel.readBundle(f0_2.class.getClassLoader()).getParcelable("com.yandex.metrica.CounterConfiguration.data");
                return new CounterConfiguration(parcelable);
        }
    }

    @Override
    public final Object[] newArray(int size) {
        switch (type) {
            case 0:
                return new CommentFrame[size];
            case 1:
                return new GeobFrame[size];
            case 2:
                return new InternalFrame[size];
            case 3:
                return new MlltFrame[size];
            case 4:
                return new PrivFrame[size];
            case 5:
                return new TextInformationFrame[size];
            case 6:
                return new UrlLinkFrame[size];
            case 7:
                return new MdtaMetadataEntry[size];
            case 8:
                return new MotionPhotoMetadata[size];
            case 9:
                return new SmtaMetadataEntry[size];
            case 10:
                return new PrivateCommand[size];
            case 11:
                return new SpliceInsertCommand[size];
            case 12:
                return new SpliceNullCommand[size];
            case 13:
                return new SpliceScheduleCommand[size];
            case 14:
                return new TimeSignalCommand[size];
            case 15:
                return new VorbisComment[size];
            case 16:
                return new DownloadRequest[size];
            case 17:
                return new StreamKey[size];
            case 18:
                return new Requirements[size];
            case 19:
                return new JavaScriptResource[size];
            case 20:
                return new VastTimeOffset[size];
            case 21:
                return new AdBreakParameters[size];
            // As in createFromParcel, every value outside 0 to 21 yields CounterConfiguration
            // arrays.
            default:
                return new CounterConfiguration[size];
        }
    }
}
