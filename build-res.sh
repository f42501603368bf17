#!/usr/bin/env bash
# Build step that Maven runs in generate-sources: unpacks the AAR and apklib dependencies, puts
# their classes on the class path, makes R with Debian's aapt and writes Robolectric's config.
set -euo pipefail
base=$1
out=$base/target
rm -rf "$out/aars" "$out/generated-sources/r" "$out/generated-sources/vpi"
mkdir -p "$out/aars" "$out/classes" "$out/generated-sources/r" "$out/test-classes/com/android/tools"
res=(-S "$base/src/main/res")
pkgs=
for aar in "$out"/aar-files/*.aar; do
  d=$out/aars/$(basename "$aar" .aar)
  unzip -qo "$aar" -d "$d"
  for jar in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -x 'META-INF/*' -d "$out/classes"
  done
  if [ -d "$d/res" ]; then
    # aapt v1 rejects the <id name="x"/> shorthand.
    find "$d/res" -path '*/values*/*.xml' -exec sed -i -E 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' {} +
    res+=(-S "$d/res")
    pkgs=$pkgs:$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  fi
done
# com.viewpagerindicator ships sources for support-v4: port them to androidx's ViewPager.
for apk in "$out"/aar-files/*.apklib; do
  d=$out/aars/$(basename "$apk" .apklib)
  unzip -qo "$apk" -d "$d"
  cp -r "$d/src/." "$out/generated-sources/vpi/"
  find "$out/generated-sources/vpi" -name '*.java' -exec sed -i -E \
    -e 's/android\.support\.v4\.view\.(ViewPager|PagerAdapter)/androidx.viewpager.widget.\1/g' \
    -e 's/android\.support\.v4\.view\./androidx.core.view./g' \
    -e 's/private boolean hasDividerBeforeChildAt/protected boolean hasDividerBeforeChildAt/' {} +
  res+=(-S "$d/res")
  pkgs=$pkgs:$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
done
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$out/generated-sources/r" \
  --custom-package com.renvato.livetv --extra-packages "${pkgs#:}" -F "$out/resources.ap_"
cat > "$out/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$out/resources.ap_
android_custom_package=com.renvato.livetv
PROPS
