/*
 * Binds the layout_chat_settings_menu layout, whose root is a CardView, to sixteen typed child
 * views: seven linear layouts, two radio groups, five radio buttons and two arrow images. Callers
 * get an instance through either inflate overload or by binding an already inflated view. Every
 * path ends in bind, which resolves the children one by one and constructs the binding only when
 * all sixteen exist. When one is missing, bind stops there and throws a NullPointerException with
 * its resource name, so later children are never looked up. The binding holds no state beyond
 * these final references.
 */
package com.example.chatx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.chatx.R;

public final class LayoutChatSettingsMenuBinding implements ViewBinding {
  /**
   * Returned by getRoot. Bind casts the supplied view to CardView, so another root type throws
   * ClassCastException.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Field names match the ids exactly, keeping their mixed capitals, except for the two arrow
   * images, whose ids use underscores.
   */
  @NonNull
  public final LinearLayout BlockedUsers;

  @NonNull
  public final LinearLayout LastSeenSetting;

  @NonNull
  public final LinearLayout Rearrange;

  @NonNull
  public final RadioButton Recent;

  @NonNull
  public final RadioButton Unread;

  @NonNull
  public final RadioButton alphabet;

  @NonNull
  public final ImageView arrowIconLastseen;

  @NonNull
  public final ImageView arrowIconSort;

  @NonNull
  public final LinearLayout deleteall;

  /**
   * Typed as RadioGroup. Which of the five radio buttons it contains comes from the layout, since
   * bind looks each button up directly under the root.
   */
  @NonNull
  public final RadioGroup lastseenradio;

  @NonNull
  public final LinearLayout lastseenradiolayout;

  @NonNull
  public final RadioButton noone;

  @NonNull
  public final LinearLayout seefavorite;

  @NonNull
  public final RadioButton showall;

  @NonNull
  public final LinearLayout sortlayout;

  @NonNull
  public final RadioGroup sortradio;

  /**
   * Takes sixteen views in one fixed order, and bind passes them in that order, so adding a view
   * means changing the field, the constructor and the call together.
   */
  private LayoutChatSettingsMenuBinding(@NonNull CardView rootView,
      @NonNull LinearLayout BlockedUsers, @NonNull LinearLayout LastSeenSetting,
      @NonNull LinearLayout Rearrange, @NonNull RadioButton Recent, @NonNull RadioButton Unread,
      @NonNull RadioButton alphabet, @NonNull ImageView arrowIconLastseen,
      @NonNull ImageView arrowIconSort, @NonNull LinearLayout deleteall,
      @NonNull RadioGroup lastseenradio, @NonNull LinearLayout lastseenradiolayout,
      @NonNull RadioButton noone, @NonNull LinearLayout seefavorite,
      @NonNull RadioButton showall, @NonNull LinearLayout sortlayout,
      @NonNull RadioGroup sortradio) {
    this.rootView = rootView;
    this.BlockedUsers = BlockedUsers;
    this.LastSeenSetting = LastSeenSetting;
    this.Rearrange = Rearrange;
    this.Recent = Recent;
    this.Unread = Unread;
    this.alphabet = alphabet;
    this.arrowIconLastseen = arrowIconLastseen;
    this.arrowIconSort = arrowIconSort;
    this.deleteall = deleteall;
    this.lastseenradio = lastseenradio;
    this.lastseenradiolayout = lastseenradiolayout;
    this.noone = noone;
    this.seefavorite = seefavorite;
    this.showall = showall;
    this.sortlayout = sortlayout;
    this.sortradio = sortradio;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChatSettingsMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChatSettingsMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that the inflated CardView, not parent, is what bind receives. A
    // requested attach is done with addView, which throws if parent is null.
    View root = inflater.inflate(R.layout.layout_chat_settings_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChatSettingsMenuBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Lookups follow the field order, with the capitalised ids first; with both Recent and
      // sortradio missing, the exception names Recent.
      id = R.id.BlockedUsers;
      LinearLayout BlockedUsers = ViewBindings.findChildViewById(rootView, id);
      if (BlockedUsers == null) {
        break missingId;
      }

      id = R.id.LastSeenSetting;
      LinearLayout LastSeenSetting = ViewBindings.findChildViewById(rootView, id);
      if (LastSeenSetting == null) {
        break missingId;
      }

      id = R.id.Rearrange;
      LinearLayout Rearrange = ViewBindings.findChildViewById(rootView, id);
      if (Rearrange == null) {
        break missingId;
      }

      id = R.id.Recent;
      RadioButton Recent = ViewBindings.findChildViewById(rootView, id);
      if (Recent == null) {
        break missingId;
      }

      id = R.id.Unread;
      RadioButton Unread = ViewBindings.findChildViewById(rootView, id);
      if (Unread == null) {
        break missingId;
      }

      id = R.id.alphabet;
      RadioButton alphabet = ViewBindings.findChildViewById(rootView, id);
      if (alphabet == null) {
        break missingId;
      }

      // The id is arrow_icon_lastseen while the field is arrowIconLastseen; a lookup failure
      // reports the underscored name.
      id = R.id.arrow_icon_lastseen;
      ImageView arrowIconLastseen = ViewBindings.findChildViewById(rootView, id);
      if (arrowIconLastseen == null) {
        break missingId;
      }

      id = R.id.arrow_icon_sort;
      ImageView arrowIconSort = ViewBindings.findChildViewById(rootView, id);
      if (arrowIconSort == null) {
        break missingId;
      }

      id = R.id.deleteall;
      LinearLayout deleteall = ViewBindings.findChildViewById(rootView, id);
      if (deleteall == null) {
        break missingId;
      }

      id = R.id.lastseenradio;
      RadioGroup lastseenradio = ViewBindings.findChildViewById(rootView, id);
      if (lastseenradio == null) {
        break missingId;
      }

      id = R.id.lastseenradiolayout;
      LinearLayout lastseenradiolayout = ViewBindings.findChildViewById(rootView, id);
      if (lastseenradiolayout == null) {
        break missingId;
      }

      id = R.id.noone;
      RadioButton noone = ViewBindings.findChildViewById(rootView, id);
      if (noone == null) {
        break missingId;
      }

      id = R.id.seefavorite;
      LinearLayout seefavorite = ViewBindings.findChildViewById(rootView, id);
      if (seefavorite == null) {
        break missingId;
      }

      id = R.id.showall;
      RadioButton showall = ViewBindings.findChildViewById(rootView, id);
      if (showall == null) {
        break missingId;
      }

      id = R.id.sortlayout;
      LinearLayout sortlayout = ViewBindings.findChildViewById(rootView, id);
      if (sortlayout == null) {
        break missingId;
      }

      id = R.id.sortradio;
      RadioGroup sortradio = ViewBindings.findChildViewById(rootView, id);
      if (sortradio == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups return non-null, so every field of the result is
      // set.
      return new LayoutChatSettingsMenuBinding((CardView) rootView, BlockedUsers, LastSeenSetting,
          Rearrange, Recent, Unread, alphabet, arrowIconLastseen, arrowIconSort, deleteall,
          lastseenradio, lastseenradiolayout, noone, seefavorite, showall, sortlayout, sortradio);
    }
    // Id holds the last id assigned before the break, which is the missing view's. GetResourceName
    // turns it into its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
