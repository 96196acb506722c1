package com.seldetra.photoeditorultimatefree;

import android.content.DialogInterface;

final class ColorApplyListener
  implements DialogInterface.OnClickListener
{
  private viewEditPartlyColor owner;

  ColorApplyListener(viewEditPartlyColor owner)
  {
    this.owner = owner;
  }

  public final void onClick(DialogInterface dialog, int which)
  {
    // Saves all three options at once, then closes the panel.
    DataAll.getInstance().session.setOptions(this.owner.optionsPanel.optionOne.isChecked(), this.owner.optionsPanel.optionTwo.isChecked(), this.owner.optionsPanel.optionThree.isChecked());

    this.owner.dismissOptions();
  }
}
