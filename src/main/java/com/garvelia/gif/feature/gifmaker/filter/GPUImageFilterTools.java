/*
 * Maps an integer percentage onto one tunable parameter of a GPUImage filter. FilterAdjuster takes
 * a filter and walks an instanceof chain to pick the matching Adjuster subclass. It binds the
 * filter to that Adjuster through filter() and immediately applies 50 percent. Later calls to
 * FilterAdjuster.adjust forward the percentage to that Adjuster, whose override converts it with
 * range() into the filter's own units and calls one setter on the filter. Filters of unlisted
 * types get no Adjuster, so adjust calls on them do nothing.
 */
package com.garvelia.gif.feature.gifmaker.filter;

import jp.co.cyberagent.android.gpuimage.filter.*;
import jp.co.cyberagent.android.gpuimage.util.Rotation;

/**
 * Declares no members of its own besides the nested FilterAdjuster, which serves as the entry
 * point.
 */
public class GPUImageFilterTools {

    /**
     * Static nested, so it can be created without a GPUImageFilterTools instance; each instance
     * owns one Adjuster bound to one filter for its lifetime.
     */
    public static class FilterAdjuster {
        /**
         * Raw type so one field can hold any Adjuster subclass; null when the constructor's filter
         * matched no branch, including a null filter, since instanceof is false for null.
         */
        private final Adjuster adjuster;

        /**
         * The tests are order dependent: a filter that is an instance of several listed classes
         * takes the first matching branch, so a subclass must be tested above its superclass. Each
         * Adjuster is an inner class created against this FilterAdjuster, and filter() returns the
         * same object, so creation and binding fit in one expression.
         */
        @SuppressWarnings("unchecked")
        public FilterAdjuster(GPUImageFilter filter) {
            if (filter instanceof GPUImageSharpenFilter)
                adjuster = new SharpnessAdjuster().filter(filter);
            else if (filter instanceof GPUImageSepiaFilter)
                adjuster = new SepiaAdjuster().filter(filter);
            else if (filter instanceof GPUImageContrastFilter)
                adjuster = new ContrastAdjuster().filter(filter);
            else if (filter instanceof GPUImageGammaFilter)
                adjuster = new GammaAdjuster().filter(filter);
            else if (filter instanceof GPUImageBrightnessFilter)
                adjuster = new BrightnessAdjuster().filter(filter);
            else if (filter instanceof GPUImageSobelEdgeDetectionFilter)
                adjuster = new SobelAdjuster().filter(filter);
            else if (filter instanceof GPUImageThresholdEdgeDetectionFilter)
                adjuster = new ThresholdAdjuster().filter(filter);
            else if (filter instanceof GPUImageEmbossFilter)
                adjuster = new EmbossAdjuster().filter(filter);
            else if (filter instanceof GPUImage3x3ConvolutionFilter)
                adjuster = new ThreeXThreeConvolutionAjuster().filter(filter);
            else if (filter instanceof GPUImage3x3TextureSamplingFilter)
                adjuster = new GPU3x3TextureAdjuster().filter(filter);
            else if (filter instanceof GPUImageHueFilter)
                adjuster = new HueAdjuster().filter(filter);
            else if (filter instanceof GPUImagePosterizeFilter)
                adjuster = new PosterizeAdjuster().filter(filter);
            else if (filter instanceof GPUImagePixelationFilter)
                adjuster = new PixelationAdjuster().filter(filter);
            else if (filter instanceof GPUImageSaturationFilter)
                adjuster = new SaturationAdjuster().filter(filter);
            else if (filter instanceof GPUImageExposureFilter)
                adjuster = new ExposureAdjuster().filter(filter);
            else if (filter instanceof GPUImageHighlightShadowFilter)
                adjuster = new HighlightShadowAdjuster().filter(filter);
            else if (filter instanceof GPUImageMonochromeFilter)
                adjuster = new MonochromeAdjuster().filter(filter);
            else if (filter instanceof GPUImageOpacityFilter)
                adjuster = new OpacityAdjuster().filter(filter);
            else if (filter instanceof GPUImageRGBFilter)
                adjuster = new RGBAdjuster().filter(filter);
            else if (filter instanceof GPUImageWhiteBalanceFilter)
                adjuster = new WhiteBalanceAdjuster().filter(filter);
            else if (filter instanceof GPUImageVignetteFilter)
                adjuster = new VignetteAdjuster().filter(filter);
            else if (filter instanceof GPUImageLuminanceThresholdFilter)
                adjuster = new LuminanceThresholdAdjuster().filter(filter);
            else if (filter instanceof GPUImageDissolveBlendFilter)
                adjuster = new DissolveBlendAdjuster().filter(filter);
            else if (filter instanceof GPUImageGaussianBlurFilter)
                adjuster = new GaussianBlurAdjuster().filter(filter);
            else if (filter instanceof GPUImageCrosshatchFilter)
                adjuster = new CrosshatchBlurAdjuster().filter(filter);
            else if (filter instanceof GPUImageBulgeDistortionFilter)
                adjuster = new BulgeDistortionAdjuster().filter(filter);
            else if (filter instanceof GPUImageGlassSphereFilter)
                adjuster = new GlassSphereAdjuster().filter(filter);
            else if (filter instanceof GPUImageHazeFilter)
                adjuster = new HazeAdjuster().filter(filter);
            else if (filter instanceof GPUImageSphereRefractionFilter)
                adjuster = new SphereRefractionAdjuster().filter(filter);
            else if (filter instanceof GPUImageSwirlFilter)
                adjuster = new SwirlAdjuster().filter(filter);
            else if (filter instanceof GPUImageColorBalanceFilter)
                adjuster = new ColorBalanceAdjuster().filter(filter);
            else if (filter instanceof GPUImageLevelsFilter)
                adjuster = new LevelsMinMidAdjuster().filter(filter);
            else if (filter instanceof GPUImageBilateralFilter)
                adjuster = new BilateralAdjuster().filter(filter);
            else if (filter instanceof GPUImageRotationFilter)
                adjuster = new RotateAdjuster().filter(filter);
            else if (filter instanceof GPUImageSolarizeFilter)
                adjuster = new SolarizeAdjuster().filter(filter);
            else if (filter instanceof GPUImageVibranceFilter)
                adjuster = new VibranceAdjuster().filter(filter);
            else
                adjuster = null;
            // Puts the filter at the midpoint of its mapped range as soon as it is wrapped, e.g.
            // sharpness range(50, -4, 4) = 0 and hue 180, so the filter holds a defined value
            // before any caller's adjust.
            if (adjuster != null) adjuster.adjust(50);
        }

        /**
         * Percentage is meant to be 0 to 100 but is not clamped, so values outside that range
         * extrapolate past the ends, e.g. 150 on a 0 to 1 range gives 1.5.
         */
        public void adjust(int percentage) {
            if (adjuster != null)
                adjuster.adjust(percentage);
        }

        /**
         * Inner (non-static) class, so every subclass instance keeps a reference to its enclosing
         * FilterAdjuster; each subclass fixes T to one filter type and supplies its own start and
         * end values.
         */
        public abstract class Adjuster<T extends GPUImageFilter> {
            /**
             * Set only by filter() and null until then, so calling adjust() on an Adjuster that
             * was never bound throws NullPointerException when it reaches the setter.
             */
            @SuppressWarnings("unchecked")
            private T filter;

            @SuppressWarnings("unchecked")
            public Adjuster<T> filter(final GPUImageFilter filter) {
                // The cast to T is unchecked and erased at run time, so a filter of the wrong type
                // is accepted here and fails with ClassCastException only when a subclass's adjust
                // uses getFilter(); the constructor keeps them matched by pairing each Adjuster
                // with its own instanceof test.
                this.filter = (T) filter;
                return this;
            }

            public T getFilter() {
                return filter;
            }

            /**
             * Implementations map percentage linearly, 0 to start and 100 to end, through range(),
             * then pass the result to a single setter on the filter.
             */
            public abstract void adjust(final int percentage);

            /**
             * Float interpolation keeps fractional steps: range(25, 0, 2) = 2 * 25 / 100 + 0 =
             * 0.5.
             */
            protected float range(final int percentage, final float start, final float end) {
                return (end - start) * percentage / 100.0f + start;
            }

            /**
             * Chosen when start and end are int literals; the division truncates, so range(50, 1,
             * 50) = 49 * 50 / 100 + 1 = 2450 / 100 + 1 = 25, and neighbouring percentages can map
             * to the same value.
             */
            protected int range(final int percentage, final int start, final int end) {
                return (end - start) * percentage / 100 + start;
            }
        }

        public final class SharpnessAdjuster extends Adjuster<GPUImageSharpenFilter> {
            @Override
            public void adjust(int percentage) {
                // Symmetric around zero, so 50 percent gives 0 and 0 percent gives -4.
                getFilter().setSharpness(range(percentage, -4.0f, 4.0f));
            }
        }

        public final class PixelationAdjuster extends Adjuster<GPUImagePixelationFilter> {
            @Override
            public void adjust(int percentage) {
                // Float literals select the float overload, so 50 percent gives 99 * 0.5 + 1 =
                // 50.5 rather than a whole number.
                getFilter().setPixel(range(percentage, 1.0f, 100.0f));
            }
        }

        public final class HueAdjuster extends Adjuster<GPUImageHueFilter> {

            @Override
            public void adjust(int percentage) {
                // 25 percent gives 360 * 25 / 100 = 90.
                getFilter().setHue(range(percentage, 0.0f, 360.0f));
            }

        }

        public final class PosterizeAdjuster extends Adjuster<GPUImagePosterizeFilter> {
            @Override
            public void adjust(int percentage) {
                // Integer literals select the int overload, so color levels move in whole steps;
                // 10 percent gives 49 * 10 / 100 + 1 = 5.
                getFilter().setColorLevels(range(percentage, 1, 50));
            }
        }

        public final class ContrastAdjuster extends Adjuster<GPUImageContrastFilter> {

            @Override
            public void adjust(int percentage) {
                // 25 percent gives 1.0 and the default 50 percent gives 2.0.
                getFilter().setContrast(range(percentage, 0.0f, 4.0f));
            }

        }

        public final class GammaAdjuster extends Adjuster<GPUImageGammaFilter> {

            @Override
            public void adjust(int percentage) {
                // The constructor's 50 percent gives 1.5.
                getFilter().setGamma(range(percentage, 0.0f, 3.0f));
            }

        }

        public final class BrightnessAdjuster extends Adjuster<GPUImageBrightnessFilter> {

            @Override
            public void adjust(int percentage) {
                // 0 percent gives -1, 50 percent gives 0 and 100 percent gives 1.
                getFilter().setBrightness(range(percentage, -1.0f, 1.0f));
            }

        }

        public final class SepiaAdjuster extends Adjuster<GPUImageSepiaFilter> {

            @Override
            public void adjust(int percentage) {
                // 50 percent gives 1.0, the middle of the 0 to 2 span.
                getFilter().setIntensity(range(percentage, 0.0f, 2.0f));
            }

        }

        public final class SobelAdjuster extends Adjuster<GPUImageSobelEdgeDetectionFilter> {

            @Override
            public void adjust(int percentage) {
                // The Sobel, 3x3 convolution and 3x3 texture adjusters all set line size on the
                // same 0 to 5 scale, 2.5 at 50 percent.
                getFilter().setLineSize(range(percentage, 0.0f, 5.0f));
            }
        }

        public final class ThresholdAdjuster extends Adjuster<GPUImageThresholdEdgeDetectionFilter> {

            @Override
            public void adjust(int percentage) {
                // With a 0 to 1 range the result is percentage / 100, e.g. 30 gives 0.3; the same
                // holds for every other 0 to 1 adjuster below.
                getFilter().setThreshold(range(percentage, 0.0f, 1.0f));
            }

        }

        public final class ThreeXThreeConvolutionAjuster extends Adjuster<GPUImage3x3ConvolutionFilter> {

            @Override
            public void adjust(int percentage) {
                getFilter().setLineSize(range(percentage, 0.0f, 5.0f));
            }

        }

        public final class EmbossAdjuster extends Adjuster<GPUImageEmbossFilter> {
            @Override
            public void adjust(int percentage) {
                // 75 percent gives 4 * 0.75 = 3.0.
                getFilter().setIntensity(range(percentage, 0.0f, 4.0f));
            }
        }

        public final class GPU3x3TextureAdjuster extends Adjuster<GPUImage3x3TextureSamplingFilter> {
            @Override
            public void adjust(int percentage) {
                getFilter().setLineSize(range(percentage, 0.0f, 5.0f));
            }
        }

        public final class SaturationAdjuster extends Adjuster<GPUImageSaturationFilter> {

            @Override
            public void adjust(int percentage) {
                // 0 percent gives 0 and 50 percent gives 1.0.
                getFilter().setSaturation(range(percentage, 0.0f, 2.0f));
            }

        }

        public final class ExposureAdjuster extends Adjuster<GPUImageExposureFilter> {
            @Override
            public void adjust(int percentage) {
                // Each percent step moves exposure by 0.2; 50 percent gives 0.
                getFilter().setExposure(range(percentage, -10.0f, 10.0f));
            }
        }

        public final class HighlightShadowAdjuster extends Adjuster<GPUImageHighlightShadowFilter> {
            @Override
            public void adjust(int percentage) {
                // Only shadows change with the percentage; no highlights setter is called.
                getFilter().setShadows(range(percentage, 0.0f, 1.0f));
            }
        }

        public final class MonochromeAdjuster extends Adjuster<GPUImageMonochromeFilter> {
            @Override
            public void adjust(int percentage) {
                getFilter().setIntensity(range(percentage, 0.0f, 1.0f));
            }
        }

        public final class OpacityAdjuster extends Adjuster<GPUImageOpacityFilter> {
            @Override
            public void adjust(int percentage) {
                getFilter().setOpacity(range(percentage, 0.0f, 1.0f));
            }
        }

        public final class RGBAdjuster extends Adjuster<GPUImageRGBFilter> {
            @Override
            public void adjust(int percentage) {
                // Only the red channel changes; green and blue are never set here.
                getFilter().setRed(range(percentage, 0.0f, 1.0f));
            }
        }

        public final class WhiteBalanceAdjuster extends Adjuster<GPUImageWhiteBalanceFilter> {
            @Override
            public void adjust(int percentage) {
                // Each percent step adds 60 to the temperature, so 50 percent gives 2000 + 3000 =
                // 5000.
                getFilter().setTemperature(range(percentage, 2000.0f, 8000.0f));
            }
        }

        public final class VignetteAdjuster extends Adjuster<GPUImageVignetteFilter> {
            @Override
            public void adjust(int percentage) {
                // Only the vignette start moves; no other vignette setter is called.
                getFilter().setVignetteStart(range(percentage, 0.0f, 1.0f));
            }
        }

        public final class LuminanceThresholdAdjuster extends Adjuster<GPUImageLuminanceThresholdFilter> {
            @Override
            public void adjust(int percentage) {
                getFilter().setThreshold(range(percentage, 0.0f, 1.0f));
            }
        }

        public final class DissolveBlendAdjuster extends Adjuster<GPUImageDissolveBlendFilter> {
            @Override
            public void adjust(int percentage) {
                getFilter().setMix(range(percentage, 0.0f, 1.0f));
            }
        }

        public final class GaussianBlurAdjuster extends Adjuster<GPUImageGaussianBlurFilter> {
            @Override
            public void adjust(int percentage) {
                getFilter().setBlurSize(range(percentage, 0.0f, 1.0f));
            }
        }

        public final class CrosshatchBlurAdjuster extends Adjuster<GPUImageCrosshatchFilter> {
            @Override
            public void adjust(int percentage) {
                // A narrow range: each percent adds 0.0006, so 50 percent gives 0.03.
                getFilter().setCrossHatchSpacing(range(percentage, 0.0f, 0.06f));
            }
        }

        public final class BulgeDistortionAdjuster extends Adjuster<GPUImageBulgeDistortionFilter> {
            @Override
            public void adjust(int percentage) {
                getFilter().setRadius(range(percentage, 0.0f, 1.0f));
            }
        }

        public final class GlassSphereAdjuster extends Adjuster<GPUImageGlassSphereFilter> {
            @Override
            public void adjust(int percentage) {
                getFilter().setRadius(range(percentage, 0.0f, 1.0f));
            }
        }

        public final class HazeAdjuster extends Adjuster<GPUImageHazeFilter> {
            @Override
            public void adjust(int percentage) {
                // Symmetric around zero: 0 percent gives -0.3, 50 gives 0, 100 gives 0.3.
                getFilter().setDistance(range(percentage, -0.3f, 0.3f));
            }
        }

        public final class SphereRefractionAdjuster extends Adjuster<GPUImageSphereRefractionFilter> {
            @Override
            public void adjust(int percentage) {
                getFilter().setRadius(range(percentage, 0.0f, 1.0f));
            }
        }

        public final class SwirlAdjuster extends Adjuster<GPUImageSwirlFilter> {
            @Override
            public void adjust(int percentage) {
                // 100 percent gives 2.0 and 50 percent gives 1.0.
                getFilter().setAngle(range(percentage, 0.0f, 2.0f));
            }
        }

        public final class ColorBalanceAdjuster extends Adjuster<GPUImageColorBalanceFilter> {
            @Override
            public void adjust(int percentage) {
                // All three midtone components get the same value, so 20 percent gives {0.2, 0.2,
                // 0.2}.
                getFilter().setMidtones(new float[]{range(percentage, 0.0f, 1.0f), range(percentage, 0.0f, 1.0f), range(percentage, 0.0f, 1.0f)});
            }
        }

        public final class LevelsMinMidAdjuster extends Adjuster<GPUImageLevelsFilter> {
            @Override
            public void adjust(int percentage) {
                // Only the middle argument follows the percentage; the first and last stay fixed
                // at 0 and 1.
                getFilter().setMin(0.0f, range(percentage, 0.0f, 1.0f), 1.0f);
            }
        }

        public final class BilateralAdjuster extends Adjuster<GPUImageBilateralFilter> {
            @Override
            public void adjust(int percentage) {
                // 50 percent gives 15 * 0.5 = 7.5.
                getFilter().setDistanceNormalizationFactor(range(percentage, 0.0f, 15.0f));
            }
        }

        public final class RotateAdjuster extends Adjuster<GPUImageRotationFilter> {
            @Override
            public void adjust(int percentage) {
                // Ignores the percentage: every call, including the constructor's, passes the same
                // string built from Rotation.NORMAL.
                getFilter().setRotationSmooth(Rotation.NORMAL.toString());
            }
        }

        public final class SolarizeAdjuster extends Adjuster<GPUImageSolarizeFilter> {
            @Override
            public void adjust(int percentage) {
                getFilter().setThreshold(range(percentage, 0.0f, 1.0f));
            }
        }

        public final class VibranceAdjuster extends Adjuster<GPUImageVibranceFilter> {
            @Override
            public void adjust(int percentage) {
                // Symmetric around zero, so 50 percent gives 0 and 100 percent gives 1.2.
                getFilter().setVibrance(range(percentage, -1.2f, 1.2f));
            }
        }
    }
}
