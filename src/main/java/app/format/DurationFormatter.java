/*
 * Turns a span of time into text of at most two non-zero units, largest first, with unit names
 * taken from string resources. It also formats dates as day.month.year in UTC. The context field
 * must be set, for example by DurationMembersInjector, before any non-zero duration is formatted.
 */
package app.format;

import android.content.Context;
import android.text.SpannableStringBuilder;

import com.jalrabex.jalrabex.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public class DurationFormatter {
	public Context context;

	public SpannableStringBuilder formatDuration(int seconds, TimeUnit inputUnit) {
		// The input is converted to seconds first, e.g. 2 minutes becomes 120, and formatting
		// starts at days.
		long s = TimeUnit.SECONDS.convert(seconds, inputUnit);
		SpannableStringBuilder result = appendDuration((int) Math.floor(s), TimeUnit.DAYS, new SpannableStringBuilder(), 0);
		return result;
	}

	public String formatDate(Date glool) {
		
		SimpleDateFormat df = new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault());
		// UTC keeps the shown day independent of the device time zone.
		df.setTimeZone(TimeZone.getTimeZone("UTC"));
		return df.format(glool);
	}

	/**
	 * Recursive step: takes the whole units of the current size, appends them and recurses with
	 * the remainder into the next smaller unit. Zero units are skipped without being counted. So
	 * 3605 seconds gives 1 hour and 5 seconds, while 90061 seconds gives 1 day and 1 hour and
	 * drops the remaining 61 seconds. Zero seconds yields an empty builder.
	 */
	public final SpannableStringBuilder appendDuration(int seconds, TimeUnit unit, SpannableStringBuilder builder, int unitCount) {
		// show at most two units
		if (unitCount == 2) {
			return builder;
		}
	
		long seconds2 = seconds;
		int units = (int) Math.floor(unit.convert(seconds2, TimeUnit.SECONDS));
		if (units > 0) {
			if (unitCount > 0)
				builder.append(" ");
			builder.append(String.valueOf(units));
			// The small tags are appended as plain text around the unit name, not as spans.
			builder.append("<small>");
			builder.append(unit.equals(TimeUnit.DAYS) ? context.getString(R.string.unit_days) : 
				unit.equals(TimeUnit.HOURS) ? context.getString(R.string.unit_hours) :
					unit.equals(TimeUnit.MINUTES) ? context.getString(R.string.unit_minutes) :
						unit.equals(TimeUnit.SECONDS) ? context.getString(R.string.unit_seconds) :
							"");
			builder.append("</small>");
			// Subtracts the seconds just shown, e.g. 90061 minus 86400 leaves 3661 for hours.
			seconds2 -= TimeUnit.SECONDS.convert(units, unit);
			seconds = (int) seconds2;
			unitCount++;
		}
	
		//exit recursion
		if (unit == TimeUnit.SECONDS) {
			return builder;
		}
	
		TimeUnit nextUnit = (unit == TimeUnit.DAYS) ? TimeUnit.HOURS : 
			(unit == TimeUnit.HOURS) ? TimeUnit.MINUTES :
				(unit == TimeUnit.MINUTES) ? TimeUnit.SECONDS :
					TimeUnit.SECONDS;
					
		return appendDuration(seconds, nextUnit, builder, unitCount);
	}
}
