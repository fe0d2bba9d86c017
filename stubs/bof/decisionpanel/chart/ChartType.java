// Stand-in for the BI server's chart types.
package bof.decisionpanel.chart;

public enum ChartType {
	Angular_Chart, Thermometer_Chart, Cylinder_Chart
}
