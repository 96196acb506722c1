/*
 * Menu handler for the combine tools; the tapped entry of the activity's combineOptions picks
 * which editor opens. "Overlay" opens viewEditCombine, and the four other entries open
 * viewEditCombineHVD with a _type_combine extra of horizontal, vertical, diagonal or intertwine.
 * Every launch passes the preview view's width and height as _width and _height. An entry matching
 * none of the five starts nothing. Each launch uses startActivity with no result expected, so
 * control returns to this activity only when the tool closes.
 */
package com.seldetra.photoeditorultimatefree;

import android.content.DialogInterface;
import android.content.Intent;

final class ToolMenuClickListener
  implements DialogInterface.OnClickListener
{
  private ShowActionsDialogListener holder;

  ToolMenuClickListener(ShowActionsDialogListener holder)
  {
    this.holder = holder;
  }

  /**
   * == compares references, so this only matches if combineOptions holds these same literal instances;
   * a string built at runtime falls through silently.
   */
  public final void onClick(DialogInterface dialog, int which)
  {
    // which is the tapped row, used as an index into combineOptions.
    String command = this.holder.activity.combineOptions[which];
    if (command == "Overlay") {
      Intent toolIntent = new Intent(this.holder.activity, viewEditCombine.class);
      // Sizes are read at click time; a view not yet laid out reports 0 for both.
      toolIntent.putExtra("_width", this.holder.activity.previewView.getWidth());
      toolIntent.putExtra("_height", this.holder.activity.previewView.getHeight());
      this.holder.activity.startActivity(toolIntent);
    } else if (command == "Combine horizontal") {
      // The four branches that open viewEditCombineHVD differ only in the _type_combine string
      // they pass, so adding a mode means adding one more branch of this shape.
      Intent toolIntent = new Intent(this.holder.activity, viewEditCombineHVD.class);
      toolIntent.putExtra("_width", this.holder.activity.previewView.getWidth());
      toolIntent.putExtra("_height", this.holder.activity.previewView.getHeight());
      toolIntent.putExtra("_type_combine", "horizontal");
      this.holder.activity.startActivity(toolIntent);
    } else if (command == "Combine vertical") {
      Intent toolIntent = new Intent(this.holder.activity, viewEditCombineHVD.class);
      toolIntent.putExtra("_width", this.holder.activity.previewView.getWidth());
      toolIntent.putExtra("_height", this.holder.activity.previewView.getHeight());
      toolIntent.putExtra("_type_combine", "vertical");
      this.holder.activity.startActivity(toolIntent);
    } else if (command == "Combine diagonal") {
      Intent toolIntent = new Intent(this.holder.activity, viewEditCombineHVD.class);
      toolIntent.putExtra("_width", this.holder.activity.previewView.getWidth());
      toolIntent.putExtra("_height", this.holder.activity.previewView.getHeight());
      toolIntent.putExtra("_type_combine", "diagonal");
      this.holder.activity.startActivity(toolIntent);
    } else if (command == "Intertwine") {
      Intent toolIntent = new Intent(this.holder.activity, viewEditCombineHVD.class);
      toolIntent.putExtra("_width", this.holder.activity.previewView.getWidth());
      toolIntent.putExtra("_height", this.holder.activity.previewView.getHeight());
      toolIntent.putExtra("_type_combine", "intertwine");
      this.holder.activity.startActivity(toolIntent);
    }
  }
}
