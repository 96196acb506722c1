/*
 * Builds the option dialogs for the editor's effects, plus a file chooser list, and returns
 * AlertDialog.Builder objects for the caller to finish and show. Each builder stores the context
 * and reassigns the shared public widget fields firstCheck to thirdCheck and valueInput, so after
 * a dialog closes its values are read from those fields, and each field holds the widget of the
 * latest dialog that created one. fileChooserDialog creates fileList and then calls loadDirectory,
 * which rebuilds filePaths and the adapter rows in the same order. A click handler maps a row
 * position back to a path through filePaths and calls loadDirectory again to browse.
 */
package com.seldetra.photoeditorultimatefree;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.text.InputFilter;
import android.text.InputType;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.SimpleAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class EffectDialogs {
    /**
     * Scratch map for the row being built; a fresh HashMap is assigned before each row is added,
     * so rows never share a map.
     */
    private Map itemData;
    private Spinner mirrorSpinner;
    /**
     * Overwritten by every dialog that has a first checkbox; read it only for the latest such
     * dialog.
     */
    public CheckBox firstCheck;
    /**
     * Color used by borderDialog, reset to white each time that dialog is built.
     */
    public int borderColor;
    public int middleColor;
    public int highColor;
    public CheckBox secondCheck;
    /**
     * Number field of the latest dialog that has one; tintDialog also stores its decimal field
     * here.
     */
    public EditText valueInput;
    public CheckBox thirdCheck;
    public EditText fileNameInput;
    LinearLayout dialogLayout;
    /**
     * Recreated by each fileChooserDialog call, so callers attach their item click listener after
     * that call returns.
     */
    ListView fileList;
    /**
     * Display labels for the mirror spinner, index-matched with mirrorValues: position 2 is Top
     * and top.
     */
    String[] mirrorLabels;
    String selectedName;
    String[] mirrorValues;
    String mirrorType;
    TextView titleView;
    private ViewFactory widgetFactory = new ViewFactory();
    private FileUtils sizeFormatter = new FileUtils();
    Context context = null;
    private String selectionPrefix = "";
    /**
     * Path for each chooser row at the same position, with the up entry at position 0 when not at
     * the root.
     */
    public List filePaths = null;
    public String startPath = "/";
    /**
     * Directory being listed, set by loadDirectory before it reads the disk.
     */
    public String currentPath = "/";
    /**
     * File name suffixes to list; null lists every file. Matching uses endsWith, so it is
     * case-sensitive.
     */
    String[] fileFilters = null;
    private String unusedText = "";
    private boolean showThumbnails = false;
    private List listItems = null;
    /**
     * Sort key that loadDirectory picks from DataAll.sortType just before sorting.
     */
    String sortOrder = "";

    /**
     * Three channel checkboxes go into firstCheck, secondCheck and thirdCheck for red, green and
     * blue; red starts unchecked, green and blue checked.
     */
    public final AlertDialog.Builder colorFilterDialog(Context context) {
        this.context = context;
        AlertDialog.Builder builder = new AlertDialog.Builder(this.context);
        builder.setTitle("Color filter");
        LinearLayout linearLayout = new LinearLayout(this.context);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        firstCheck = widgetFactory.createCheckBox(this.context, "Filter red.", false);
        linearLayout.addView(firstCheck);
        secondCheck = widgetFactory.createCheckBox(this.context, "Filter green.", true);
        linearLayout.addView(secondCheck);
        thirdCheck = widgetFactory.createCheckBox(this.context, "Filter blue.", true);
        linearLayout.addView(thirdCheck);
        builder.setView(linearLayout);
        return builder;
    }

    /**
     * The number field starts at i and is given 0 and 255 as its bounds.
     */
    public final AlertDialog.Builder transparencyDialog(Context context, int i) {
        this.context = context;
        AlertDialog.Builder builder = new AlertDialog.Builder(this.context);
        builder.setTitle("Drawing transparency");
        LinearLayout linearLayout = new LinearLayout(this.context);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        valueInput = widgetFactory.createNumberEditText(this.context, i, 0, 255);
        linearLayout.addView(valueInput);
        builder.setView(linearLayout);
        return builder;
    }

    /**
     * A ScrollView holds only one direct child, so the message and the don't-show checkbox sit in
     * an inner layout that scrolls as a whole when the text is long; the checkbox lands in
     * firstCheck.
     */
    public final AlertDialog.Builder messageDialog(Context context, String title, String message) {
        this.context = context;
        AlertDialog.Builder builder = new AlertDialog.Builder(this.context);
        builder.setTitle(title);
        LinearLayout linearLayout = new LinearLayout(this.context);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout outerLayout = new LinearLayout(this.context);
        outerLayout.setOrientation(LinearLayout.VERTICAL);
        ScrollView scrollView = new ScrollView(this.context);
        TextView textView = new TextView(this.context);
        textView.setText(message);
        linearLayout.addView(textView);
        firstCheck = widgetFactory.createCheckBox(this.context, "Don't show again.", false);
        linearLayout.addView(firstCheck);
        scrollView.addView(linearLayout);
        outerLayout.addView(scrollView);
        builder.setView(outerLayout);
        return builder;
    }

    /**
     * Stores the filters and start path for loadDirectory. The list is filled before the view is
     * set, so the dialog opens already listing startPath.
     */
    public final AlertDialog.Builder fileChooserDialog(Context context, String title, String[] fileFilters, String startPath) {
        this.context = context;
        this.fileFilters = fileFilters;
        this.startPath = startPath;
        AlertDialog.Builder builder = new AlertDialog.Builder(this.context);
        builder.setTitle(title);
        dialogLayout = new LinearLayout(this.context);
        dialogLayout.setOrientation(LinearLayout.VERTICAL);
        titleView = new TextView(this.context);
        titleView.setId(1001);
        fileList = new ListView(this.context);
        fileList.setCacheColorHint(Color.TRANSPARENT);
        dialogLayout.addView(fileList);
        loadDirectory(startPath);
        builder.setView(dialogLayout);
        return builder;
    }

    /**
     * Refills fileList with the contents of dir. It lists an up entry first unless dir is exactly
     * "/", then children in sort order: directories always, and files only when their name ends
     * with a filter. Each row added to listItems gets its path added to filePaths at the same
     * step, which keeps the two lists aligned for position lookups.
     */
    public final void loadDirectory(String dir) {
        String order;
        currentPath = dir;
        // The thumbnail preference is reread on every call, so a change takes effect at the next
        // directory load.
        showThumbnails = DataAll.getInstance().browsePreview;
        filePaths = new ArrayList<String>();
        listItems = new ArrayList<Map>();
        File file = new File(currentPath);
        // listFiles returns null for an unreadable or missing directory; it is then listed as
        // empty, so only the up entry shows.
        File[] childFiles = file.listFiles();
        if (childFiles == null) {
            childFiles = new File[0];
        }
        DataAll dataAll = DataAll.getInstance();
        // sortType 1 to 4 select name or date, ascending or descending; any other value, such as 0
        // or 7, falls back to name ascending.
        if (dataAll.sortType == 1) {
            order = "nameasc";
        } else if (dataAll.sortType == 2) {
            order = "namedesc";
        } else if (dataAll.sortType == 3) {
            order = "dateasc";
        } else if (dataAll.sortType == 4) {
            order = "datedesc";
        } else {
            order = "nameasc";
        }
        int index;
        // sortOrder is assigned before the sort, which hands this instance to FileSortComparator.
        sortOrder = order;
        Arrays.sort(childFiles, new FileSortComparator(this));
        // Only the exact string "/" counts as the root; the up row's path is File.getParent of the
        // current directory.
        if (!currentPath.equals("/")) {
            filePaths.add(file.getParent());
            itemData = new HashMap();
            itemData.put("line1", "../");
            itemData.put("line2", "go one folder up");
            itemData.put("img", android.R.drawable.ic_menu_revert);
            listItems.add(itemData);
        }
        index = 0;
        while (index < childFiles.length) {
            File childFile = childFiles[index];
            String counterText;
            if (childFile.isDirectory()) {
                filePaths.add(childFile.getPath());
                itemData = new HashMap();
                itemData.put("line1", new StringBuilder(String.valueOf(childFile.getName())).append("/").toString());
                String dateText = " (" + new SimpleDateFormat("yyyy-MM-dd").format(Long.valueOf(childFile.lastModified())) + ")";
                // Stays "-" when listFiles returns null and reading its length throws; the empty
                // catch absorbs that.
                counterText = "-";
                try {
                    File[] subFiles = new File(childFile.getPath()).listFiles();
                    // The singular form is used only for exactly one entry: 1 gives "1 file", 0
                    // gives "0 files" and 3 gives "3 files".
                    if (subFiles.length == 1) {
                        counterText = new StringBuilder(String.valueOf(subFiles.length)).append(" file").toString();
                    } else {
                        counterText = new StringBuilder(String.valueOf(subFiles.length)).append(" files").toString();
                    }
                } catch (Exception e) {
                }
                // The second line is the entry count, then the modification date in year-month-day
                // form inside parentheses.
                itemData.put("line2", counterText + dateText);
                itemData.put("img", DialogHelper.getIconForFile("folder"));
                listItems.add(itemData);
            } else {
                counterText = childFile.getName();
                if (fileFilters != null) {
                    // Filters are tried in order and the loop breaks after the first match, so a
                    // name matching two suffixes is listed once; a file matching none gets neither
                    // a row nor a path.
                    for (int filterIndex = 0; filterIndex < fileFilters.length; filterIndex++) {
                        if (childFile.getName().endsWith(fileFilters[filterIndex])) {
                            filePaths.add(childFile.getPath());
                            itemData = new HashMap();
                            itemData.put("line1", counterText);
                            String sizeText = FileUtils.formatSize(childFile.length());
                            itemData.put("line2", sizeText + (" (" + new SimpleDateFormat("yyyy-MM-dd").format(Long.valueOf(childFile.lastModified())) + ")"));
                            // Image files get a thumbnail when enabled, everything else a type icon
                            if (!((counterText.endsWith(".jpg") || counterText.endsWith(".jpeg") || counterText.endsWith(".png") || counterText.endsWith(".bmp") || counterText.endsWith(".tiff") || counterText.endsWith(".gif")) && showThumbnails)) {
                                itemData.put("img", DialogHelper.getIconForFile(counterText));
                            } else {
                                // The thumbnail path is currentPath, a slash and the name, with 50
                                // and 50 passed as the size arguments.
                                itemData.put("img", DialogHelper.loadSampledBitmap(new StringBuilder(String.valueOf(currentPath)).append("/").append(counterText).toString(), 50, 50, false));
                            }
                            listItems.add(itemData);
                            break;
                        }
                    }
                } else {
                    // Without filters every file is listed, with the same row layout as a filtered
                    // match.
                    filePaths.add(childFile.getPath());
                    itemData = new HashMap();
                    itemData.put("line1", counterText);
                    String sizeText = FileUtils.formatSize(childFile.length());
                    itemData.put("line2", sizeText + (" (" + new SimpleDateFormat("yyyy-MM-dd").format(Long.valueOf(childFile.lastModified())) + ")"));
                    if (!((counterText.endsWith(".jpg") || counterText.endsWith(".jpeg") || counterText.endsWith(".png") || counterText.endsWith(".bmp") || counterText.endsWith(".tiff") || counterText.endsWith(".gif")) && showThumbnails)) {
                        itemData.put("img", DialogHelper.getIconForFile(counterText));
                    } else {
                        itemData.put("img", DialogHelper.loadSampledBitmap(new StringBuilder(String.valueOf(currentPath)).append("/").append(counterText).toString(), 50, 50, false));
                    }
                    listItems.add(itemData);
                }
            }
            index++;
        }
        // Row keys line1, line2 and img fill text1, text2 and img in the list1 layout. Setting a
        // new adapter replaces the previous directory's rows in the same ListView.
        SimpleAdapter adapter = new SimpleAdapter(this.context, listItems, R.layout.list1, new String[]{"line1", "line2", "img"}, new int[]{R.id.text1, R.id.text2, R.id.img});
        // img holds either the value from getIconForFile or the bitmap from loadSampledBitmap;
        // binding is handed to a BitmapViewBinder built on this instance.
        adapter.setViewBinder(new BitmapViewBinder(this));
        fileList.setAdapter(adapter);
    }

    /**
     * A single checkbox, off by default, stored in firstCheck.
     */
    public final AlertDialog.Builder grayscaleDialog(Context context) {
        this.context = context;
        AlertDialog.Builder builder = new AlertDialog.Builder(this.context);
        builder.setTitle("Grayscale");
        LinearLayout linearLayout = new LinearLayout(this.context);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        firstCheck = widgetFactory.createCheckBox(this.context, "Take in mind how the human eye sees color.", false);
        linearLayout.addView(firstCheck);
        builder.setView(linearLayout);
        return builder;
    }

    /**
     * The number field starts at i, with 1 and 100 passed as its bounds.
     */
    public final AlertDialog.Builder sizeDialog(Context context, int i) {
        this.context = context;
        AlertDialog.Builder builder = new AlertDialog.Builder(this.context);
        builder.setTitle("Drawing size");
        LinearLayout linearLayout = new LinearLayout(this.context);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        valueInput = widgetFactory.createNumberEditText(this.context, i, 1, 100);
        linearLayout.addView(valueInput);
        builder.setView(linearLayout);
        return builder;
    }

    /**
     * The color count field defaults to 6, with bounds 1 to 255.
     */
    public final AlertDialog.Builder quantizeDialog(Context context) {
        this.context = context;
        AlertDialog.Builder builder = new AlertDialog.Builder(this.context);
        builder.setTitle("Quantize");
        LinearLayout linearLayout = new LinearLayout(this.context);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.addView(widgetFactory.createTextView(this.context, "To how many colors will the image be quantized."));
        valueInput = widgetFactory.createRangedNumberEditText(this.context, 6, 1, 255);
        linearLayout.addView(valueInput);
        builder.setView(linearLayout);
        return builder;
    }

    /**
     * Three pair checkboxes in firstCheck to thirdCheck; only red with green starts checked.
     */
    public final AlertDialog.Builder swapDialog(Context context) {
        this.context = context;
        AlertDialog.Builder builder = new AlertDialog.Builder(this.context);
        builder.setTitle("Swap");
        LinearLayout linearLayout = new LinearLayout(this.context);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        firstCheck = widgetFactory.createCheckBox(this.context, "Swap red with green.", true);
        linearLayout.addView(firstCheck);
        secondCheck = widgetFactory.createCheckBox(this.context, "Swap green with blue.", false);
        linearLayout.addView(secondCheck);
        thirdCheck = widgetFactory.createCheckBox(this.context, "Swap blue with red.", false);
        linearLayout.addView(thirdCheck);
        builder.setView(linearLayout);
        return builder;
    }

    /**
     * The alpha delta defaults to -50 within -255 to 255; negative values are the ones the prompt
     * describes as more transparent.
     */
    public final AlertDialog.Builder alphaDialog(Context context) {
        this.context = context;
        AlertDialog.Builder builder = new AlertDialog.Builder(this.context);
        builder.setTitle("Transparency");
        LinearLayout linearLayout = new LinearLayout(this.context);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.addView(widgetFactory.createTextView(this.context, "How much to add to the alpha channel. Substracting will make it more transparent."));
        valueInput = widgetFactory.createRangedNumberEditText(this.context, -50, -255, 255);
        linearLayout.addView(valueInput);
        builder.setView(linearLayout);
        return builder;
    }

    /**
     * borderColor is reset to white on every build, so an earlier pick does not carry over; the
     * width defaults to 5 within 1 to 100.
     */
    public final AlertDialog.Builder borderDialog(Context context) {
        this.context = context;
        AlertDialog.Builder builder = new AlertDialog.Builder(this.context);
        builder.setTitle("Border");
        LinearLayout linearLayout = new LinearLayout(this.context);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        borderColor = Color.WHITE;
        Button button = new Button(this.context);
        button.setText("Select the border color");
        button.setOnClickListener(new OpenColorDialogListener(this));
        linearLayout.addView(button);
        linearLayout.addView(widgetFactory.createTextView(this.context, "Set the border width (pixels)."));
        valueInput = widgetFactory.createRangedNumberEditText(this.context, 5, 1, 100);
        linearLayout.addView(valueInput);
        builder.setView(linearLayout);
        return builder;
    }

    /**
     * The jitter degree defaults to 5, within 1 to 50.
     */
    public final AlertDialog.Builder jitterDialog(Context context) {
        this.context = context;
        AlertDialog.Builder builder = new AlertDialog.Builder(this.context);
        builder.setTitle("Jitter");
        LinearLayout linearLayout = new LinearLayout(this.context);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.addView(widgetFactory.createTextView(this.context, "Set the jitter degree."));
        valueInput = widgetFactory.createRangedNumberEditText(this.context, 5, 1, 50);
        linearLayout.addView(valueInput);
        builder.setView(linearLayout);
        return builder;
    }

    /**
     * mirrorType is reset to left, matching the spinner's first entry, before any selection
     * arrives through ItemSelectionListener.
     */
    public final AlertDialog.Builder mirrorDialog(Context context) {
        this.context = context;
        AlertDialog.Builder builder = new AlertDialog.Builder(this.context);
        builder.setTitle("Mirror");
        LinearLayout linearLayout = new LinearLayout(this.context);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        mirrorType = "left";
        linearLayout.addView(widgetFactory.createTextView(this.context, "Select the mirror type."));
        mirrorSpinner = new Spinner(this.context);
        mirrorLabels = new String[]{"Left", "Right", "Top", "Bottom"};
        mirrorValues = new String[]{"left", "right", "top", "bottom"};
        ArrayAdapter arrayAdapter = new ArrayAdapter(this.context, android.R.layout.simple_spinner_item, mirrorLabels);
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mirrorSpinner.setAdapter(arrayAdapter);
        mirrorSpinner.setOnItemSelectedListener(new ItemSelectionListener(this));
        linearLayout.addView(mirrorSpinner);
        builder.setView(linearLayout);
        return builder;
    }

    /**
     * The pixel size defaults to 5 within 1 to 50; firstCheck holds the grid option, off by
     * default.
     */
    public final AlertDialog.Builder pixelateDialog(Context context) {
        this.context = context;
        AlertDialog.Builder builder = new AlertDialog.Builder(this.context);
        builder.setTitle("Pixelate");
        LinearLayout linearLayout = new LinearLayout(this.context);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.addView(widgetFactory.createTextView(this.context, "Set pixels size."));
        valueInput = widgetFactory.createRangedNumberEditText(this.context, 5, 1, 50);
        linearLayout.addView(valueInput);
        firstCheck = widgetFactory.createCheckBox(this.context, "Enable grid for the pixels.", false);
        linearLayout.addView(firstCheck);
        builder.setView(linearLayout);
        return builder;
    }

    /**
     * The tint factor field starts at 1.0 and is stored in valueInput like the integer fields, so
     * callers read it from the same place but parse a float.
     */
    public final AlertDialog.Builder tintDialog(Context context) {
        this.context = context;
        AlertDialog.Builder builder = new AlertDialog.Builder(this.context);
        builder.setTitle("Tint");
        LinearLayout linearLayout = new LinearLayout(this.context);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.addView(widgetFactory.createTextView(this.context, "Tint factor."));
        EditText editText = new EditText(this.context);
        // String.valueOf(1.0f) yields "1.0" as the starting factor.
        editText.setText(new StringBuilder(String.valueOf(1.0f)).toString());
        editText.setSingleLine();
        // The decimal and signed flags let fractional and negative factors be typed.
        editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED);
        // The field's background alpha follows DataAll.backgroundAlpha.
        editText.getBackground().setAlpha(DataAll.getInstance().backgroundAlpha);
        editText.setFilters(new InputFilter[]{new FloatRangeInputFilter()});
        valueInput = editText;
        linearLayout.addView(valueInput);
        builder.setView(linearLayout);
        return builder;
    }
}
