#!/bin/bash
# Resource step, run by Maven at generate-sources: unpacks the AARs that Maven copied to
# target/aars (their classes go on the class path through target/classes), links the app's and
# the libraries' res with Debian's aapt v1 into target/resources.ap_, gives every resource that
# the committed R.java files name exactly their value (pins.py writes public.xml), generates the
# libraries' R classes and points Robolectric at the manifest and the resource apk.
set -euo pipefail
cd "$(dirname "$0")"
T=target
W=$T/res-work
FW=/usr/share/android-framework-res/framework-res.apk
APP_R=src/main/java/com/obvador/drawsketch/R.java
CARD_R=src/main/java/androidx/cardview/R.java
if [ -f $T/resources.ap_ ] && [ -z "$(find src/main/res src/main/assets src/main/AndroidManifest.xml $APP_R $CARD_R \
        pom.xml resources.sh pins.py -newer $T/resources.ap_ 2>/dev/null)" ]; then
    exit 0
fi
rm -rf $W $T/generated-sources/r
mkdir -p $W/aar $W/ids/values $T/generated-sources/r $T/classes $T/test-classes/com/android/tools

RES=()
PKGS=()
for aar in $T/aars/*.aar; do
    n=$(basename "$aar" .aar)
    d=$W/aar/$n
    unzip -q -o "$aar" -d "$d"
    case $n in androidx.test*) out=$T/test-classes ;; *) out=$T/classes ;; esac
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
        if [ -f "$j" ]; then unzip -q -o "$j" -d $out; fi
    done
    if [ $out = $T/classes ] && [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
        # aapt v1 takes neither <id name=".."/> nor format= on android: attrs in a styleable.
        find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
            -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
            -e 's#(<attr name="android:[^"]+")[[:space:]]+format="[^"]*"#\1#g' \
            -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' {} +
        RES+=(-S "$d/res")
        pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
        if [ -s "$d/R.txt" ] && [ "$pkg" != androidx.cardview ]; then PKGS+=("$pkg"); fi
    fi
done

# The app's res is linked from a copy, so that the generated public.xml stays out of src.
cp -r src/main/res $W/app
python3 pins.py ids $W/ids/values/ids.xml $APP_R $CARD_R src/main/res "${RES[@]}"

link() {
    aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I $FW -S $W/app "${RES[@]}" \
        -S $W/ids -A src/main/assets --extra-packages "$(IFS=:; echo "${PKGS[*]}")" -J "$1" -F "$2"
}
# First pass without pins, to learn which of R.java's names exist; the second pins them.
mkdir -p $W/first
link $W/first $W/first.ap_
aapt dump resources $W/first.ap_ > $W/first.txt
python3 pins.py public $W/app/values/public.xml $APP_R $CARD_R $W/first.txt
link $T/generated-sources/r $T/resources.ap_
rm -f $T/generated-sources/r/com/obvador/drawsketch/R.java $T/generated-sources/r/androidx/cardview/R.java

cat > $T/test-classes/com/android/tools/test_config.properties <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.obvador.drawsketch
EOF
