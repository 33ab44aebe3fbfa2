#!/bin/bash
# Links the app's resources with those of the AAR libraries, writes R for each package,
# and puts the AARs' classes on the class path (target/classes).
set -e
t=target; mkdir -p $t/generated-sources/r $t/classes $t/test-classes/com/android/tools
S=""; P=""
for a in $t/aars/*.aar $t/aars/*.apklib; do
  d=$t/aars/$(basename ${a%.*}); mkdir -p $d; (cd $d && unzip -qo ../$(basename $a))
  [ -f $d/classes.jar ] && (cd $t/classes && unzip -qo ../../$d/classes.jar -x 'META-INF/*' || true)
  [ -d $d/res ] && S="$S -S $d/res"
  P="$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1)"
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $S \
  -I /usr/share/android-framework-res/framework-res.apk -J $t/generated-sources/r \
  -A src/main/assets -F $t/resources.ap_ --extra-packages ${P#:}:is.dorrezo.flybuslibrary.android
cat > $t/test-classes/com/android/tools/test_config.properties <<P
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$t/resources.ap_
android_custom_package=is.dorrezo.beiceland.android
android_merged_assets=$PWD/src/main/assets
P
# ViewPagerIndicator ships as an apklib (sources): compile the one widget the app uses and its interface
v=$t/aars/com.viewpagerindicator.library-2.4.1/src/com/viewpagerindicator
mkdir -p $t/generated-sources/vpi/com/viewpagerindicator
cp $v/CirclePageIndicator.java $v/PageIndicator.java $t/generated-sources/vpi/com/viewpagerindicator/
