#!/usr/bin/env bash
# Runs in Maven's generate-sources phase: unpacks the AARs' classes (Maven puts no AAR on a class path),
# makes R for the app and every library package with Debian's aapt, and builds the native stand-ins.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
mkdir -p $T/classes $T/test-classes $T/aar-x $T/generated-sources/r $T/native
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk

unpack() { # $1 = aar, $2 = where its classes go
  local name dir; name=$(basename "$1" .aar); dir=$T/aar-x/$name
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir"; unzip -qo "$1" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$2" -x 'META-INF/*'
    for j in "$dir"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$2" -x 'META-INF/*'; done
  fi
  return 0
}
for a in $T/aar/*.aar; do unpack "$a" $T/classes; done
for a in $T/aar-test/*.aar; do [ -f "$a" ] && unpack "$a" $T/test-classes; done

# R for the app, its own extra packages and every AAR package, in one aapt run
res=(-S src/main/res); pkgs="com.rendalia.filetransfer:oplayer.nmbb.com.myapplication:com.yahoo.mobile.client.android.sdk"
for d in $T/aar-x/*/; do
  case "$d" in */monitor-*|*/espresso-*) continue;; esac
  [ -d "$d/res" ] && res+=(-S "$d/res")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && pkgs="$pkgs:$p"
done
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml "${res[@]}" "${assets[@]}" \
  -I $FRAMEWORK -J $T/generated-sources/r -F $T/resources.ap_ --extra-packages "$pkgs"

# Robolectric finds the resources and the manifest through this file
mkdir -p $T/classes/com/android/tools
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\n' "$PWD/$T/resources.ap_" "$PWD/src/main/AndroidManifest.xml" \
  > $T/classes/com/android/tools/test_config.properties

# native stand-ins (stubs/native/*.c), one shared library each, on the test JVM's java.library.path
JH=$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")
for c in stubs/native/*.c; do
  [ -f "$c" ] || continue
  gcc -shared -fPIC -O2 -I"$JH/include" -I"$JH/include/linux" -o "$T/native/lib$(basename "$c" .c).so" "$c"
done
