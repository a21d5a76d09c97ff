/*
 * Builds the list of SectionGroup sections that MusicAppActivity shows, as the source of an RxJava
 * subscription. Installed apps are filtered by the activity's searchKeyword, sorted with
 * ItemComparator and split into runs that share one sortLetter. When the keyword is empty, apps
 * with a MEDIA_BUTTON broadcast receiver form an extra '音' section placed first. subscribe emits
 * the finished list through onNext. As the index listener, scrollToGroup passes the chosen section
 * index on to the activity.
 */
package unnamed;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.text.TextUtils;

import com.chenying.huawei.dialogwidget.R;
import com.jalnezo.comm.widget.global.activity.MusicAppActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import com.jalnezo.comm.widget.global.activity.MusicAppActivity.AppEntry;
import com.jalnezo.comm.widget.global.activity.MusicAppActivity.SectionGroup;

public final class MusicAppLister implements OnIndexSelectedListener, ObservableOnSubscribe {
   public final MusicAppActivity activity;

   public MusicAppLister(MusicAppActivity activity) {
      this.activity = activity;
   }

   @Override
   public void subscribe(ObservableEmitter emitter) {
      Set<String> hidden = MusicAppActivity.hiddenPackages;
      // Both the keyword and the compared strings are lowercased with Locale.ROOT, so matching
      // ignores case whatever the device locale.
      String keyword = this.activity.searchKeyword.toLowerCase(Locale.ROOT);
      ArrayList rawApps = InstalledAppQuery.getAllApps(this.activity.getContext());
      ArrayList filteredApps = new ArrayList();
      int index = 0;
      int highlightColor = DensityUtil.getThemeColor(this.activity.getContext(), R.attr.colorAccent);

      for(int count = rawApps.size(); index < count; ++index) {
         ResolveInfo app = (ResolveInfo)rawApps.get(index);
         String label = app.activityInfo.applicationInfo.loadLabel(this.activity.getPackageManager()).toString();
         String packageName = app.activityInfo.applicationInfo.packageName;
         // An empty keyword keeps every app; otherwise the keyword must appear in the label or the
         // package name.
         if (TextUtils.isEmpty(keyword) || label.toLowerCase(Locale.ROOT).contains(keyword) || packageName.toLowerCase(Locale.ROOT).contains(keyword)) {
            AppEntry entry = new AppEntry();
            entry.appName = EditTextUtil.highlightText(highlightColor, label, keyword);
            entry.packageName = EditTextUtil.highlightText(highlightColor, packageName, keyword);
            // Any first character outside 'A'..'Z', lowercase included, goes to '#': 'a' (97) is
            // above 'Z' (90).
            char sortChar = DeviceUtils.toPinyin(label).charAt(0);
            if (sortChar < 'A' || sortChar > 'Z') {
               sortChar = '#';
            }

            entry.sortLetter = sortChar;
            filteredApps.add(entry);
         }
      }

      ItemComparator comparator = new ItemComparator((byte)12);
      Collections.sort(filteredApps, comparator);
      ArrayList docs = new ArrayList();
      ArrayList currentBucket = new ArrayList();
      // A space never equals a sortLetter, which is always 'A'..'Z' or '#', so the first entry
      // always opens a section.
      char currentLetter = 32;

      int i = 0;
      for (int size = filteredApps.size(); i < size; ++i) {
         AppEntry entry = (AppEntry)filteredApps.get(i);
         // A section starts each time the letter changes, so sections follow the runs of equal
         // letters in the sorted order.
         if (entry.sortLetter != currentLetter) {
            currentLetter = entry.sortLetter;
            currentBucket = new ArrayList();
            currentBucket.add(entry);
            SectionGroup section = new SectionGroup();
            section.sectionLetter = entry.sortLetter;
            section.apps = currentBucket;
            docs.add(section);
         } else {
            currentBucket.add(entry);
         }
      }

      SectionGroup musicSectionGroup = null;
      if (TextUtils.isEmpty(keyword)) {
         Intent mediaIntent = new Intent("android.intent.action.MEDIA_BUTTON");
         List<ResolveInfo> receivers = this.activity.getPackageManager().queryBroadcastReceivers(mediaIntent, PackageManager.GET_META_DATA);
         HashSet seenPackages = new HashSet();

         // Keep one receiver per package, leaving out hidden packages
         for(i = receivers.size() - 1; i >= 0; --i) {
            // Walking from the end means remove(i) skips no unvisited entry, and the highest-index
            // receiver of each package is the one kept.
            String packageName = receivers.get(i).activityInfo.applicationInfo.packageName;
            if (seenPackages.contains(packageName) || ((HashSet) MusicAppActivity.hiddenPackages).contains(packageName)) {
               receivers.remove(i);
               continue;
            }

            seenPackages.add(packageName);
         }

         // With no receiver left, no music section is added; its entries keep plain strings
         // without highlighting.
         if (receivers.size() > 0) {
            ArrayList musicApps = new ArrayList();

            for (ResolveInfo receiver : receivers) {
               String label = receiver.activityInfo.applicationInfo.loadLabel(this.activity.getPackageManager()).toString();
               String packageName = receiver.activityInfo.applicationInfo.packageName;
               AppEntry musicEntry = new AppEntry();
               musicEntry.appName = label;
               musicEntry.packageName = packageName;
               DeviceUtils.toPinyin(label);
               musicApps.add(musicEntry);
            }

            musicSectionGroup = new SectionGroup();
            musicSectionGroup.sectionLetter = '音';
            musicSectionGroup.apps = musicApps;
         }
      }

      if (musicSectionGroup != null) {
         // Index 0 puts the music section ahead of the letter sections.
         docs.add(0, musicSectionGroup);
      }

      emitter.onNext(docs);
   }

   @Override
   public void scrollToGroup(int index, String text) {
      Set<String> hidden = MusicAppActivity.hiddenPackages;
      this.activity.scrollToGroup(index);
   }
}
