#!/usr/bin/env bash
# Android build steps that Maven has no plugin for. Called by exec-maven-plugin in phase initialize,
# after maven-dependency-plugin:copy-dependencies has copied the AARs (*.aar) into target/aar/...
#
#   android.sh libs   (in android-libs/)  unzip target/aar/*.aar; their classes.jar and libs/*.jar
#                                          into target/classes (the module's "output": in the reactor
#                                          that directory is on app's class paths)
#   android.sh app    (in app/)           unzip target/aar/main/*.aar (for res/) and
#                                          target/aar/test/*.aar (classes into target/test-classes);
#                                          build assets (SQLite databases from src/main/sql/*.sql);
#                                          aapt (v1): resources.ap_ + R.java for the app package, the
#                                          module packages and every AAR package with resources;
#                                          test_config.properties for Robolectric.
# Needs: bash, unzip, aapt, android-framework-res, sqlite3 (apt-get install -y aapt android-framework-res sqlite3 unzip)
set -euo pipefail

MODE=${1:?usage: android.sh libs|app}
BASE=$(pwd)
T="$BASE/target"
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
# R classes for these packages too (besides the manifest package): the app's modules
MODULE_PACKAGES=${MODULE_PACKAGES:-com.zaltabex.libbasecoreui:com.zaltabex.module_home:com.zaltabex.module_user:com.zenvatro.module_play_video:com.sy.module_zither}

need() { command -v "$1" >/dev/null || { echo "android.sh: '$1' missing: apt-get install -y $2" >&2; exit 1; }; }
need unzip unzip
manifest_package() { sed -n 's/.*[[:space:]]package="\([^"]*\)".*/\1/p' "$1" | head -1; }

# Unzip X.aar into X/ (only when the .aar is newer), and make its res/ acceptable to aapt v1.
unpack_aars() { # $1 = directory holding *.aar
  local a d
  for a in "$1"/*.aar; do
    [ -f "$a" ] || continue
    d=${a%.aar}
    [ -d "$d" ] && [ ! "$a" -nt "$d" ] && continue
    rm -rf "$d"; mkdir -p "$d"; unzip -qo "$a" -d "$d"
    if [ -d "$d/res" ]; then
      # AARs are made by aapt2; aapt v1 rejects three aapt2 forms:
      #   <id name="x"/>                                  -> <item type="id" name="x"/>
      #   <attr format="float" name="android:alpha"/> (a styleable re-declaring a framework attr's format)
      #                                                   -> <attr name="android:alpha"/>
      #   android:layout_below="@id/x" where x is declared further down the layout -> "@+id/x"
      find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
        -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
        -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' {} +
      find "$d/res" -path '*/layout*' -name '*.xml' -exec sed -i -e 's#="@id/#="@+id/#g' {} +
    fi
    touch "$d"
  done
}

# Jetify (android.support.* -> androidx.*) every classes.jar under $1 that still refers to the old
# support library, like the Android Gradle plugin with android.enableJetifier=true. Needs
# target/jetifier.classpath (maven-dependency-plugin:build-classpath of jetifier-processor).
jetify_aars() {
  local j args=()
  for j in "$1"/*/classes.jar; do
    [ -f "$j" ] || continue
    [ -f "${j%.jar}.jetified" ] && continue
    # AndroidX itself keeps a few android.support.* names on purpose (AIDL interfaces in core): skip it
    case "$(manifest_package "$(dirname "$j")/AndroidManifest.xml")" in androidx.*|com.google.android.material*) continue;; esac
    # (grep -c, not grep -q: under pipefail an early grep exit fails the pipe with SIGPIPE)
    [ "$(unzip -p "$j" '*.class' | grep -ac 'android/support/')" -gt 0 ] || { touch "${j%.jar}.jetified"; continue; }
    args+=("$j" "${j%.jar}-jetified.jar")
  done
  [ ${#args[@]} -gt 0 ] || return 0
  java -cp "$(cat "$T/jetifier.classpath")" "$(dirname "$0")/Jetify.java" "${args[@]}"
  local i
  for ((i = 0; i < ${#args[@]}; i += 2)); do
    mv "${args[i+1]}" "${args[i]}"; touch "${args[i]%.jar}.jetified"
    echo "android.sh: jetified ${args[i]#$T/}"
  done
}

# classes.jar and libs/*.jar of every unpacked AAR under $1 into directory $2
aar_classes_into() {
  local d j
  mkdir -p "$2"
  for d in "$1"/*/; do
    for j in "$d"classes.jar "$d"libs/*.jar; do
      # keep META-INF/*.kotlin_module: without it kotlinc does not see top-level functions (asLiveData ...)
      [ -f "$j" ] && unzip -qo "$j" -d "$2" -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA' \
        'META-INF/*.DSA' 'META-INF/versions/*' 'module-info.class' 2>&1 | { grep -v 'excluded filename not matched' || true; } >&2
    done
  done
  return 0
}

case "$MODE" in
libs)
  unpack_aars "$T/aar"
  jetify_aars "$T/aar"
  aar_classes_into "$T/aar" "$T/classes"
  echo "android.sh libs: classes of $(ls "$T"/aar/*.aar | wc -l) AARs in $T/classes"
  ;;

app)
  need aapt "aapt android-framework-res"
  need sqlite3 sqlite3
  [ -f "$FRAMEWORK_RES" ] || { echo "android.sh: $FRAMEWORK_RES missing: apt-get install -y android-framework-res" >&2; exit 1; }
  SRC="$(cd "$BASE/.." && pwd)/src/main"   # the sources stay at the root of the repository
  MANIFEST="$SRC/AndroidManifest.xml"
  APP_PACKAGE=$(manifest_package "$MANIFEST")
  STAMP="$T/android/resources.ap_"
  if [ -f "$STAMP" ] && [ -f "$T/test-classes/com/android/tools/test_config.properties" ] && [ -z "$(find \
       "$MANIFEST" "$SRC/res" "$SRC/assets" "$SRC/sql" "$T/aar" "$0" \
       -newer "$STAMP" 2>/dev/null | head -1)" ]; then
    echo "android.sh app: up to date"; exit 0
  fi

  unpack_aars "$T/aar/main"
  unpack_aars "$T/aar/test"
  aar_classes_into "$T/aar/test" "$T/test-classes"

  # assets: src/main/assets + one SQLite database per src/main/sql/NAME.sql -> NAME.db
  A="$T/android/assets"
  rm -rf "$A"; mkdir -p "$A"
  [ -d "$SRC/assets" ] && cp -r "$SRC/assets/." "$A/"
  for sql in "$SRC"/sql/*.sql; do
    [ -f "$sql" ] || continue
    sqlite3 "$A/$(basename "${sql%.sql}").db" < "$sql"
  done

  # aapt: the app's res first (it wins), then every AAR's res as an overlay
  res_args=(-S "$SRC/res")
  packages="$MODULE_PACKAGES"
  for d in "$T"/aar/main/*/; do
    d=${d%/}
    [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] || continue
    res_args+=(-S "$d/res")
    # an AAR's code uses <its package>.R only when it has resources (a non-empty R.txt)
    pkg=$(manifest_package "$d/AndroidManifest.xml")
    if [ -n "$pkg" ] && [ -s "$d/R.txt" ]; then packages="$packages:$pkg"; fi
  done
  rm -rf "$T/generated-sources/r"; mkdir -p "$T/generated-sources/r" "$T/android"
  aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M "$MANIFEST" -I "$FRAMEWORK_RES" "${res_args[@]}" -A "$A" \
    --extra-packages "$packages" \
    -J "$T/generated-sources/r" -F "$T/android/resources.ap_"
  cp "$MANIFEST" "$T/android/AndroidManifest.xml"

  # Robolectric's "build system API": the file the Android Gradle plugin writes for unit tests
  mkdir -p "$T/test-classes/com/android/tools"
  cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$T/android/AndroidManifest.xml
android_resource_apk=$T/android/resources.ap_
android_custom_package=$APP_PACKAGE
EOF
  echo "android.sh app: R for $(echo "$packages:$APP_PACKAGE" | tr ':' '\n' | sort -u | wc -l) packages; $(stat -c %s "$T/android/resources.ap_") bytes in resources.ap_"
  ;;
*) echo "usage: android.sh libs|app" >&2; exit 2 ;;
esac
