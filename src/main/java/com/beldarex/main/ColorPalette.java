/*
 * Holds the fixed palette used by the swatch builder: a swatch drawable and a tint colour per
 * entry, paired by index.
 */
package com.beldarex.main;

import com.albeza.indian.jewellery.R;

public class ColorPalette {
	
	public static int selected = 0;
	
	/**
	 * Both arrays must keep the same length, 30 entries each, since the builder reads hexColors at
	 * every index of drawableIds and a shorter hexColors would throw out of bounds.
	 */
	public static final int[] drawableIds = {
		R.drawable.src_color_1, R.drawable.src_color_2,
		R.drawable.src_color_3, R.drawable.src_color_4, 
		R.drawable.src_color_5, R.drawable.src_color_6, 
		R.drawable.src_color_7, R.drawable.src_color_8, 
		R.drawable.src_color_9, R.drawable.src_color_10, 
		R.drawable.src_color_11, R.drawable.src_color_12, 
		R.drawable.src_color_13, R.drawable.src_color_14, 
		R.drawable.src_color_15, R.drawable.src_color_16, 
		R.drawable.src_color_17, R.drawable.src_color_18, 
		R.drawable.src_color_19, R.drawable.src_color_20,
		R.drawable.src_color_21, R.drawable.src_color_22, 
		R.drawable.src_color_23, R.drawable.src_color_24, 
		R.drawable.src_color_25, R.drawable.src_color_26, 
		R.drawable.src_color_27, R.drawable.src_color_28, 
		R.drawable.src_color_29, R.drawable.src_color_30
	};
	
	/**
	 * Each string must be a form Color.parseColor accepts, such as #RRGGBB; it becomes the
	 * multiply tint of the drawable at the same index, so index 0 tints src_color_1 with #FF8000.
	 */
	public static final String[] hexColors = {
		"#FF8000", "#F0E68C", 
		"#00EEEE", "#FF83FA", 
		"#E6CEA8", "#A56B46", 
		"#B55239", "#FFAEB9", 
		"#8D4A43", "#EEE9E9", 
		"#91553D", "#EEE0E5", 
		"#FF4040", "#D02090", 
		"#8E8E38", "#71635A", 
		"#D8BFD8", "#71C671", 
		"#977961", "#7D9EC0", 
		"#AB82FF", "#FFB90F", 
		"#FFF5E1", "#4876FF", 
		"#FFA07A", "#BCD2EE", 
		"#7171C6", "#C1FFC1", 
		"#B7A69E", "#000000"
	};
}
