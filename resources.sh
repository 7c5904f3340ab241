#!/bin/bash
# Run by Maven (generate-sources) from the project root. Unpacks the AARs that Maven copied to
# target/aar into target/classes, has aapt write R.java for the app and each library package and
# the resources apk, and points Robolectric at that apk and the manifest.
set -e
t=target
rm -rf $t/aar-x $t/generated-sources/r
mkdir -p $t/classes $t/generated-sources/r $t/test-classes/com/android/tools
args=() packages=() sums=" "
for aar in $(cd $t/aar && find * -name '*.aar' | sort); do
    d=$t/aar-x/$aar
    mkdir -p $d && unzip -qo $t/aar/$aar -d $d
    for jar in $d/classes.jar $d/libs/*.jar; do
        [ -f $jar ] && unzip -qo $jar -d $t/classes
    done
    [ -f $d/R.txt ] && packages+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml))
    if [ -d $d/res ]; then
        # androidx 1.0.0 AARs carry the same res/ as their support 28.0.0 twins: pass each once.
        sum=$(cd $d/res && find . -type f | sort | xargs md5sum | md5sum | cut -c1-32)
        [[ $sums == *" $sum "* ]] || args+=(-S $d/res)
        sums+="$sum "
    fi
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${args[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk -J $t/generated-sources/r \
    --extra-packages $extra -F $t/resources.ap_
cat > $t/test-classes/com/android/tools/test_config.properties <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$t/resources.ap_
android_custom_package=prisavan.math.game.arab.bumbres
EOF
